import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;

/**
 * Shows a message in a small dialog that the OK button closes. The dialog is not modal, so its
 * caller goes on at once.
 */
class MsgBox extends Dialog {

    MsgBox(String message) {
        this(message, null);
    }

    /**
     * The dialog belongs to the Frame that holds the component, if any.
     */
    MsgBox(String message, Component component) {
        super(frameOf(component), "Message", false);
        setLayout(new FlowLayout());
        add(new Label(message));
        add(new Button("OK"));
        pack();
        show();
    }

    static Frame frameOf(Component c) {
        while (c != null && !(c instanceof Frame))
            c = c.getParent();
        return (Frame)c;
    }

    public boolean action(Event evt, Object arg) {
        if ("OK".equals(arg)) {
            dispose();
            return true;
        }
        return false;
    }
}
