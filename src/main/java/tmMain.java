/*
 * The applet entry point: it builds the machine panel over a 600 x 350 area and draws the table
 * headers once the panel has been added.
 */
import java.applet.Applet;

public class tmMain extends Applet {

    public void init() {
        System.out.println("in tmMain, creating TuringMachine class");
        TuringMachine turingMachine = new TuringMachine(this);
        setLayout(null);
        System.out.println("in tmMain, reshaping");
        turingMachine.reshape(0, 0, 600, 350);
        System.out.println("in tmMain, adding turingMachine");
        add(turingMachine);
        System.out.println("in tmMain, drawing MainHeaders");
        turingMachine.turingTable.drawMainHeaders();
    }
} // tmMain class
