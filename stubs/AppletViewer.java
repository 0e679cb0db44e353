/*
 * A stand-in for a browser's applet host, which these machines do not have. It does the host's
 * part and no more: it creates the tmMain applet, gives it its code base (the folder that holds
 * its classes, with images/ and tmMain.dat), puts it in a window, calls init() then start() and
 * shows the window. Closing the window exits.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;

public class AppletViewer implements AppletStub, AppletContext {
    URL codeBase;

    AppletViewer(URL codeBase) {
        this.codeBase = codeBase;
    }

    public static void main(String[] args) throws Exception {
        start(new URL(tmMain.class.getResource("tmMain.class"), "."));
    }

    /**
     * Starts the applet with the given code base and returns it once its window shows.
     */
    static tmMain start(URL codeBase) {
        tmMain applet = new tmMain();
        applet.setStub(new AppletViewer(codeBase));
        applet.setPreferredSize(new Dimension(600, 350));
        Frame frame = new Frame("tmMain") {
            public boolean handleEvent(Event evt) {
                if (evt.id == Event.WINDOW_DESTROY)
                    System.exit(0);
                return super.handleEvent(evt);
            }
        };
        frame.add("Center", applet);
        frame.pack();
        applet.init();
        applet.start();
        frame.show();
        return applet;
    }

    // AppletStub
    public boolean isActive() { return true; }
    public URL getDocumentBase() { return codeBase; }
    public URL getCodeBase() { return codeBase; }
    public String getParameter(String name) { return null; }
    public AppletContext getAppletContext() { return this; }
    public void appletResize(int width, int height) { }

    // AppletContext
    public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
    public void showStatus(String status) { System.out.println(status); }
    public AudioClip getAudioClip(URL url) { return null; }
    public Applet getApplet(String name) { return null; }
    public Enumeration<Applet> getApplets() { return null; }
    public void showDocument(URL url) { }
    public void showDocument(URL url, String target) { }
    public void setStream(String key, InputStream stream) { }
    public InputStream getStream(String key) { return null; }
    public Iterator<String> getStreamKeys() { return null; }
}
