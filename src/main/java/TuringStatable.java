/*
 * Holds the combined machine string for State. It reads and writes the string as one
 * modified-UTF-8 value through the data streams, and keeps a dirty flag that setExpression sets.
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import util.Statable;

/**
 * Holds the combined tape/table string of the Turing machine for saving and loading.
 */

public class TuringStatable implements Statable    {
   String expression;
   /**
    * Starts false and becomes true only through setExpression or markDirty.
    */
   boolean dirty;

   public TuringStatable(String astr)  {
        dirty = false;
        expression = astr;
   }

   public TuringStatable()  {
        dirty = false;
   }

    public boolean stateIntoObj(DataInputStream alis) {
        try {
            // On failure the error is logged, false is returned, and expression keeps its old
            // value.
            expression = alis.readUTF();
            return true;
        }
        catch (IOException e) {
            System.err.println("TuringStatable.stateIntoObj: got exception " + e);
            return false;
        }
    }

    public boolean objIntoState(DataOutputStream alis) {
        try {
            alis.writeUTF(expression);
            return true;
        }
        catch (IOException e) {
            System.err.println("TuringStatable.objIntoState: got exception " + e);
            return false;
        }
    }

    public String getExpression()  {
        return expression;
    }

    public void setExpression(String astr)   {
        expression = astr;
        markDirty();
    }

	public void markDirty() {
        dirty = true;
    }

	public void markClean() {
        dirty = false;
    }

	public boolean isDirty() {
        return dirty;
    }
}
