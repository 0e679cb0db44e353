/*
 * Builds the row of nine image buttons that drives the Turing machine and hands each click to the
 * owning TuringMachine. The constructor fetches eighteen images from the applet's code base and
 * waits for each one through a MediaTracker before it lays out any button. Stop and Play share one
 * ImageButtonGroup. The action handler passes only the clicked button's label to
 * owner.doButtonAction. Reset and Undo first put Stop back into its starting state.
 */
import java.applet.Applet;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Panel;

import util.ImageButton;
import util.ImageButtonGroup;

class ActionButtons extends Panel
{
	TuringMachine owner;
	ImageButton resetBtn, undoBtn, stopBtn, saveBtn;


	ActionButtons(TuringMachine turingMachine, Applet app)
	{
		owner = turingMachine;

		// Each image is registered under its own ID, 0 to 17, so the loop below can wait for and
		// check them one at a time; mtCounter ends at 18.
		MediaTracker mt = new MediaTracker(this);
		int mtCounter = 0;
		Image backUp = app.getImage(app.getCodeBase(), "images/back.gif");
		Image backDown = app.getImage(app.getCodeBase(), "images/backon.gif");
		Image playUp = app.getImage(app.getCodeBase(), "images/play.gif");
		Image playDown = app.getImage(app.getCodeBase(), "images/playon.gif");
		Image stopUp = app.getImage(app.getCodeBase(), "images/stop.gif");
		Image stopDown = app.getImage(app.getCodeBase(), "images/stopon.gif");
		Image ffUp = app.getImage(app.getCodeBase(), "images/ff.gif");
		Image ffDown = app.getImage(app.getCodeBase(), "images/ffon.gif");
		Image rrUp = app.getImage(app.getCodeBase(), "images/rr.gif");
		Image rrDown = app.getImage(app.getCodeBase(), "images/rron.gif");
		Image blank151 = app.getImage(app.getCodeBase(), "images/blank151.gif");
		Image openUp = app.getImage(app.getCodeBase(), "images/open.gif");
		Image openDown = app.getImage(app.getCodeBase(), "images/openDown.gif");
		Image saveUp = app.getImage(app.getCodeBase(), "images/save.gif");
		Image saveDown = app.getImage(app.getCodeBase(), "images/saveDown.gif");
		Image saveDisabled = app.getImage(app.getCodeBase(), "images/saveDisabled.gif");
		Image saveasUp = app.getImage(app.getCodeBase(), "images/saveas.gif");
		Image saveasDown = app.getImage(app.getCodeBase(), "images/saveasDown.gif");

		mt.addImage(backUp, mtCounter++);
		mt.addImage(backDown, mtCounter++);
		mt.addImage(playUp, mtCounter++);
		mt.addImage(playDown, mtCounter++);
		mt.addImage(stopUp, mtCounter++);
		mt.addImage(stopDown, mtCounter++);
		mt.addImage(ffUp, mtCounter++);
		mt.addImage(ffDown, mtCounter++);
		mt.addImage(rrUp, mtCounter++);
		mt.addImage(rrDown, mtCounter++);
		mt.addImage(blank151, mtCounter++);
		mt.addImage(openUp, mtCounter++);
		mt.addImage(openDown, mtCounter++);
		mt.addImage(saveUp, mtCounter++);
		mt.addImage(saveDown, mtCounter++);
		mt.addImage(saveDisabled, mtCounter++);
		mt.addImage(saveasUp, mtCounter++);
		mt.addImage(saveasDown, mtCounter++);

		// Images are awaited in ID order. If any image reports an error, the constructor returns
		// before the layout and buttons are created, so the panel stays empty and the button
		// fields stay null. An interrupted wait only prints and moves on to the next ID.
		for (int i = 0;  i < mtCounter; i++) {
			try {
				// The last ID is mtCounter-1, so the messages read "Loading main graphic 0 out of
				// 17." through "... 17 out of 17.".
				String loadMsg = "Loading main graphic " + i + " out of " + (mtCounter-1) + ".";
				System.out.println(loadMsg);
				app.getAppletContext().showStatus("Please wait, applet still loading.");
				mt.waitForID(i);
				if (mt.isErrorID(i)) {
					app.getAppletContext().showStatus("Error");
					return;
				}
			} catch (InterruptedException e) {
				System.out.println("error");
			}
		}


		setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
		// Only Stop and Play are built with this group object; the other buttons are constructed
		// without one.
		ImageButtonGroup iBG = new ImageButtonGroup();

		// The arguments are the label, the down image, the up image and a third image. The third
		// image repeats the up image for every button except Save, which gets saveDisabled.
		add(resetBtn = new ImageButton("Reset", rrDown, rrUp, rrUp));
		add(undoBtn = new ImageButton("Undo", backDown, backUp, backUp));
		add(stopBtn = new ImageButton("Stop", stopDown, stopUp, stopUp, iBG));
		add(new ImageButton("Next Move", ffDown, ffUp, ffUp));
		add(new ImageButton("Play", playDown, playUp, playUp, iBG));
		// The "blank" button uses blank151 for all three images.
		add(new ImageButton("blank", blank151, blank151, blank151));
		add(new ImageButton("Open", openDown, openUp, openUp));
		add(saveBtn = new ImageButton("Save", saveDown, saveUp, saveDisabled));
		add(new ImageButton("Save As", saveasDown, saveasUp, saveasUp));

		// Stop starts with its state set to true.
		stopBtn.setState(true);
	}

	public ImageButton getSaveButton()
	{
		return saveBtn;
	}

	/**
	 * Calls setState(true) on Stop, the same state the constructor gives it.
	 */
	public void setStopBtnOff()
	{
		stopBtn.setState(true);
	}

	/**
	 * For any ImageButton target, Reset and Undo first restore Stop's state, and then the label
	 * string goes to the owner, so the labels above are all the owner receives. Every event
	 * returns true, including events whose target is not a button.
	 */
	public boolean action(Event evt, Object arg)
	{
		if (evt.target instanceof ImageButton) {
			if (evt.target.equals(resetBtn))
				setStopBtnOff();
			else if (evt.target.equals(undoBtn))
				setStopBtnOff();
			owner.doButtonAction(((ImageButton) evt.target).getLabel());
		}

		return true;
	}
}
