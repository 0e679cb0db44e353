package util;

import java.applet.Applet;
import java.awt.Component;
import java.awt.FileDialog;
import java.awt.Frame;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * Keeps a Statable in a file between runs. The record is the object's class name (writeUTF)
 * followed by what the object writes of itself; load creates the object through its public
 * no-argument constructor.
 */
public class State {
    Applet applet;
    URI file;   // the current file

    public State(Applet applet, String name) {
        this.applet = applet;
        try {
            file = applet.getCodeBase().toURI().resolve(name);
        }
        catch (URISyntaxException e) {
            System.err.println("State: bad code base: " + e);
        }
    }

    /**
     * Returns null when the current file is missing or cannot be read.
     */
    public Statable load() {
        try {
            DataInputStream in = new DataInputStream(file.toURL().openStream());
            try {
                Statable obj = (Statable)Class.forName(in.readUTF()).getDeclaredConstructor().newInstance();
                return obj.stateIntoObj(in) ? obj : null;
            }
            finally {
                in.close();
            }
        }
        catch (Exception e) {
            System.err.println("State.load: cannot read " + file + ": " + e);
            return null;
        }
    }

    public Statable loadFromDialog() {
        File picked = choose(FileDialog.LOAD);
        if (picked == null)
            return null;
        file = picked.toURI();
        return load();
    }

    public void save(Statable obj) {
        try {
            DataOutputStream out = new DataOutputStream(new FileOutputStream(new File(file)));
            try {
                out.writeUTF(obj.getClass().getName());
                obj.objIntoState(out);
            }
            finally {
                out.close();
            }
        }
        catch (Exception e) {
            System.err.println("State.save: cannot write " + file + ": " + e);
        }
    }

    public void saveAs(Statable obj) {
        File picked = choose(FileDialog.SAVE);
        if (picked != null) {
            file = picked.toURI();
            save(obj);
        }
    }

    /**
     * True while the current file is a file on this machine that can be written.
     */
    public boolean canSave() {
        try {
            File f = new File(file);
            return f.exists() ? f.canWrite() : f.getParentFile().canWrite();
        }
        catch (Exception e) {
            return false;
        }
    }

    /**
     * Asks the user for a file in a FileDialog owned by the Frame that holds the applet; null on
     * cancel.
     */
    protected File choose(int mode) {
        Component c = applet;
        while (c != null && !(c instanceof Frame))
            c = c.getParent();
        FileDialog dialog = new FileDialog((Frame)c, mode == FileDialog.LOAD ? "Open" : "Save As", mode);
        dialog.show();
        if (dialog.getFile() == null)
            return null;
        return new File(dialog.getDirectory(), dialog.getFile());
    }
}
