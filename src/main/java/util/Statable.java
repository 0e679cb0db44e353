package util;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * An object that State can keep in a file: it writes itself after its class name and reads itself
 * back in the same order. Both return false on failure.
 */
public interface Statable {
    boolean stateIntoObj(DataInputStream in);

    boolean objIntoState(DataOutputStream out);
}
