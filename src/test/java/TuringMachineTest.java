/*
 * Runs the whole applet through Harness and checks what a user sees after clicks, typing and
 * button presses: tape text, caret, state boxes, rules table and message boxes. Each test begins
 * with start() on a fresh copy of the code base, so each sees the machine saved in tmMain.dat, and
 * a test that saves cannot affect the others. The expected tapes follow from applying RULE1 and
 * RULE2 to the saved tape 0110_.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.io.File;
import java.util.Arrays;

import org.junit.Test;

import util.ImageButton;
import util.State;

/**
 * What a user does with the machine, each test from the start the user makes.
 */
public class TuringMachineTest extends Harness {
    /**
     * Rows 1 and 2 of the saved rules table; in state 1, RULE1 turns a 0 into 1 and RULE2 turns a
     * 1 into 0, and both move right.
     */
    static final String[] RULE1 = {"1", "0", "1", "1", "R"};
    static final String[] RULE2 = {"1", "1", "1", "0", "R"};

    String current() {
        return machine.tapeArea.currTape.getText();
    }

    @Test
    public void startShowsTheSavedMachine() throws Exception {
        start();
        assertTrue(applet.isShowing());
        assertEquals("0110_", machine.tapeArea.startTape.getText());
        assertEquals("0110_", current());
        assertArrayEquals(RULE1, table().getRow(1));
        assertArrayEquals(RULE2, table().getRow(2));
        assertEquals("", table().getRow(3)[0]);
        assertEquals("1", machine.stateBoxes.getStartState());
        assertEquals("1", machine.stateBoxes.getCurrState());
        assertTrue(machine.turingTable.mainTable.mainHeaders.isShowing());
        String labels = "";
        for (Component button : machine.actionBtns.getComponents())
            labels += ((ImageButton)button).getLabel() + ",";
        assertEquals("Reset,Undo,Stop,Next Move,Play,blank,Open,Save,Save As,", labels);
        // Save As is the ninth button, and its right edge at 599 is the last column of the
        // 600-pixel-wide applet.
        assertEquals(new Rectangle(543, 0, 56, 51), machine.actionBtns.getComponent(8).getBounds());
        assertTrue(machine.saveButton.isEnabled());
    }

    @Test
    public void typingEditsTheInputTapeAtTheCaret() throws Exception {
        start();
        Tape input = machine.tapeArea.inputTape;
        click(input, 0, 5);
        // LEFT puts the caret between b and c, backspace removes b, and the rest of the keys leave
        // ac.
        type(input, "abc" + (char)Event.LEFT + "\b" + (char)Event.RIGHT + "d" + (char)Event.DELETE);
        assertEquals("ac", input.getText());
        click(input, 0, 5);
        type(input, "x");
        // A click at x 0 puts the caret before the text and one at 245 puts it after the text, so
        // x and y land at the two ends.
        click(input, 245, 5);
        type(input, "y");
        assertEquals("xacy", input.getText());
    }

    @Test
    public void setTapeResetsTheMachineOntoTheNewTape() throws Exception {
        start();
        setTape("1100_");
        assertEquals("1100_", machine.tapeArea.startTape.getText());
        assertEquals("1100_", current());
        assertEquals("", machine.tapeArea.inputTape.getText());
        press("Next Move");
        // Position 0 holds 1, so rule 2 writes 0 and the tape reads 0100_.
        assertEquals("0100_", current());
        assertEquals("2", machine.stateBoxes.getRuleUsed());

        // Pushed again with an empty input tape, Set Tape restores the last start tape and puts
        // the head back at 0.
        push(machine.tapeArea.setTapeButton);
        assertEquals("1100_", current());
        assertEquals(0, machine.tapeArea.currSymbolNum);
    }

    @Test
    public void rulesTakeOneCharacterOfTheirColumnsKind() throws Exception {
        start();
        // editCell counts visible rows from 0, so row 2 is rule row 3; a letter in an integer
        // column brings up a message box owned by the applet's Frame.
        editCell(2, 0, "x");
        assertTrue(((Frame)applet.getParent()).getOwnedWindows()[0] instanceof MsgBox);
        assertEquals("Must enter an integer in column 1.", closeMessage());
        // The cell keeps only one character, so typing 12 leaves 1.
        type(table().estb, "12");
        editCell(2, 1, "a");
        editCell(2, 2, "y");
        assertEquals("Must enter an integer in column 3.", closeMessage());
        editCell(2, 4, "x");
        assertEquals("Must enter a \"R\" or a \"L\" in this column.", closeMessage());
        type(table().estb, "L\bR");
        assertArrayEquals(new String[] {"1", "a", "", "", "R"}, table().getRow(3));
    }

    @Test
    public void scrollingReachesRow100WithTheRuleNumbersAndTheHighlight() throws Exception {
        start();
        press("Next Move");
        Scrollbar sb = table().sb;
        // A value past the scrollbar's maximum shows the last rows, 93 to 100, eight in all.
        sb.setValue(1000);
        sb.postEvent(new Event(sb, Event.SCROLL_ABSOLUTE, null));
        assertEquals(100, table().estb.getLastVisRow());
        assertEquals(93, machine.turingTable.leftColumn.leftColTableBody.getFirstVisRow());
        assertEquals(0, table().estb.hiliteRect[1]);
        // Visible row 7 is rule row 93 + 7 = 100.
        editCell(7, 0, "3");
        assertEquals("3", table().getRow(100)[0]);

        sb.setValue(1);
        sb.postEvent(new Event(sb, Event.SCROLL_LINE_UP, null));
        assertEquals(1, machine.turingTable.leftColumn.leftColTableBody.getFirstVisRow());
        assertEquals(1, table().estb.hiliteRect[1]);
    }

    @Test
    public void nextMoveAppliesTheMatchingRuleUntilNoneMatches() throws Exception {
        start();
        // The four moves go 0110_, 1110_, 1010_, 1000_, 1001_ using rules 1, 2, 2, 1, which leaves
        // the head on the blank at 4.
        for (int i = 0; i < 4; i++)
            press("Next Move");
        assertEquals("1001_", current());
        assertEquals(4, machine.tapeArea.currSymbolNum);
        assertEquals("1", machine.stateBoxes.getRuleUsed());
        assertEquals(1, table().estb.getCurrHiliteRow());

        // No rule matches state 1 on the blank, so the move changes nothing and shows no message.
        press("Next Move");
        assertEquals("1001_", current());
        assertEquals(4, machine.tapeArea.currSymbolNum);
        assertEquals("1", machine.stateBoxes.getRuleUsed());
        assertNull(closeMessage());
    }

    @Test
    public void nextMoveStopsOffTheTapeAndOnAmbiguousRules() throws Exception {
        start();
        setTape("1");
        // Rule 2 writes 0 at position 0 and moves right, past the end of the one-cell tape.
        press("Next Move");
        assertEquals("Fell off end of tape.  Reset Machine.", closeMessage());
        press("Next Move");
        assertNull(closeMessage());
        assertEquals("0", current());

        press("Reset");
        // Row 3 now has the same state 1 and symbol 1 as RULE2, so the move stops and leaves the
        // tape and head unchanged.
        editCell(2, 0, "1");
        editCell(2, 1, "1");
        press("Next Move");
        assertEquals("The rules table contains multiple rules for the current symbol/state combination.",
            closeMessage());
        assertEquals("1", current());
        assertEquals(0, machine.tapeArea.currSymbolNum);
    }

    @Test
    public void playMovesOnceASecondUntilTheMachineHalts() throws Exception {
        start();
        long started = System.currentTimeMillis();
        press("Play");
        Thread play = machine.playThread;
        play.join(10000);
        // This lower bound checks that the four moves are spaced out in time rather than run all
        // at once.
        assertTrue(System.currentTimeMillis() - started >= 3500);
        assertEquals("1001_", current());

        press("Play");
        assertNotSame(play, machine.playThread);
    }

    @Test
    public void stopEndsPlay() throws Exception {
        start();
        press("Play");
        // 300 ms lets Play make its first move, from 0110_ to 1110_; the 1500 ms after Stop would
        // give time for a second move if play went on.
        Thread.sleep(300);
        press("Stop");
        Thread.sleep(1500);
        assertEquals("1110_", current());
        assertNull(machine.playThread);
    }

    @Test
    public void resetStopsPlayAndReturnsToTheOriginalTape() throws Exception {
        start();
        press("Play");
        Thread.sleep(300);
        press("Reset");
        // This wait is longer than one move's pace, so a move from a play that outlived Reset
        // would show up.
        Thread.sleep(1200);
        assertNull(machine.playThread);
        assertEquals("0110_", current());
        assertEquals(0, machine.tapeArea.currSymbolNum);
        assertEquals("1", machine.stateBoxes.getCurrState());
        assertEquals("", machine.stateBoxes.getRuleUsed());
        assertEquals(0, table().estb.getCurrHiliteRow());
    }

    @Test
    public void undoTakesBackTheLastMoveOnly() throws Exception {
        start();
        setTape("_");
        press("Next Move");
        press("Undo");
        assertEquals("_", current());

        setTape("0110_");
        press("Next Move");
        press("Next Move");
        // Two moves give 1010_; Undo returns the tape, head, rule and highlight to where they were
        // after the first move.
        press("Undo");
        assertEquals("1110_", current());
        assertEquals(1, machine.tapeArea.currSymbolNum);
        assertEquals("1", machine.stateBoxes.getRuleUsed());
        assertEquals(1, table().estb.getCurrHiliteRow());
        // A second Undo does nothing, because only one move is kept.
        press("Undo");
        assertEquals("1110_", current());
        assertEquals(1, machine.tapeArea.currSymbolNum);
    }

    @Test
    public void openShowsTheSavedTapeAndRulesAtOnce() throws Exception {
        start();
        pick(new File(codeBase, "saved.dat"));
        press("Save As");
        setTape("11_");
        editCell(0, 4, "\bL");
        // These are the pixels of the edited table, so the check after Open shows that the table
        // was redrawn and not only reloaded.
        int[] edited = capture(table().estb);
        press("Open");
        assertEquals("0110_", machine.tapeArea.startTape.getText());
        assertEquals("0110_", current());
        assertArrayEquals(RULE1, table().getRow(1));
        assertFalse(Arrays.equals(edited, capture(table().estb)));
    }

    @Test
    public void saveWritesWhatTheNextStartRestores() throws Exception {
        start();
        setTape("11_");
        editCell(0, 4, "\bL");
        // Save writes tmMain.dat in the code base, which the next start() reads.
        press("Save");
        start();
        assertEquals("11_", current());
        assertArrayEquals(new String[] {"1", "0", "1", "1", "L"}, table().getRow(1));
        assertArrayEquals(RULE2, table().getRow(2));

        editCell(0, 0, "\b");
        press("Save");
        start();
        assertEquals("11_", current());
        assertEquals("", table().getRow(1)[0]);
    }

    @Test
    public void saveAsWritesThePickedFileWhichSaveThenWrites() throws Exception {
        start();
        File other = new File(codeBase, "other.dat");
        pick(other);
        press("Save As");
        // The record begins with the tape and ends with the cells of RULE1 and then RULE2.
        assertEquals("0110_@2@1,0,1,1,R,1,1,1,0,R", expression("other.dat"));
        setTape("1_");
        // Save now writes other.dat, the file that Save As picked, and leaves tmMain.dat as it
        // was.
        press("Save");
        assertEquals("1_@2@1,0,1,1,R,1,1,1,0,R", expression("other.dat"));
        assertEquals("0110_@2@1,0,1,1,R,1,1,1,0,R", expression("tmMain.dat"));
    }

    /**
     * Reads a file in the code base through a State of its own, separate from the machine's.
     */
    String expression(String file) {
        return ((TuringStatable)new State(applet, file).load()).getExpression();
    }
}
