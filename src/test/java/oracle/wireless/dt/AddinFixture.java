/*
 * Shared base for the add-in tests. Its static initializer runs once, before any subclass test: it
 * wipes the IDE system folder, creates the project folder and loads the add-ins. The static
 * helpers let tests drive Swing panels and pages: find and button locate components, flushEdt
 * waits for queued event work, page writes a JSP document, and systemFile reads what the add-in
 * saved.
 */
package oracle.wireless.dt;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import oracle.ide.Ide;

/**
 * Base of the tests: starts from an empty system folder and loads the add-in as the IDE does.
 */
public abstract class AddinFixture {
  protected static final File PROJECT = new File(System.getProperty("ide.project.dir"));

  static {
    try (Stream<java.nio.file.Path> files =
           Files.walk(new File(System.getProperty("ide.system.dir")).toPath())) {
      // The reverse sort puts each path after its children, so every folder is already empty when
      // it is deleted; failed deletes are ignored, and so is an IOException such as a missing
      // folder.
      files.sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
    } catch (IOException noFolderYet) {
    }
    PROJECT.mkdirs();
    try {
      Ide.loadAddins();
    } catch (Exception e) {
      // Any failure fails every subclass test at class load rather than letting tests run against
      // a half-loaded IDE.
      throw new ExceptionInInitializerError(e);
    }
  }

  protected static void flushEdt() throws Exception {
    // The first empty task returns once all events queued before it have run; the second also
    // waits for events that those handlers queued in turn.
    SwingUtilities.invokeAndWait(() -> { });
    SwingUtilities.invokeAndWait(() -> { });
  }

  /**
   * Searches all descendants, not only direct children, depth first, listing each match before the
   * matches nested inside it.
   */
  protected static <T> List<T> find(Container c, Class<T> type) {
    List<T> found = new ArrayList<T>();
    for (Component child : c.getComponents()) {
      if (type.isInstance(child)) {
        found.add(type.cast(child));
      }
      if (child instanceof Container) {
        found.addAll(find((Container)child, type));
      }
    }
    return found;
  }

  /**
   * Returns the first button in search order whose text matches exactly, and fails the test if
   * there is none.
   */
  protected static AbstractButton button(Container c, String text) {
    for (AbstractButton b : find(c, AbstractButton.class)) {
      if (b.getText().equals(text)) {
        return b;
      }
    }
    throw new AssertionError("no button " + text);
  }

  /** A JSP document in the project's public_html, with the given comment on its root. */
  protected static File page(String name, String comment) throws IOException {
    File file = new File(PROJECT, "public_html/" + name);
    file.getParentFile().mkdirs();
    Files.writeString(file.toPath(), "<jsp:root xmlns:jsp=\"http://java.sun.com/JSP/Page\">"
      + (comment != null ? "<!--" + comment + "-->" : "") + "<jsp:text/></jsp:root>");
    return file;
  }

  protected static String systemFile(String name) throws IOException {
    // The add-in keeps its saved settings in its own subfolder of the system folder.
    return Files.readString(new File(System.getProperty("ide.system.dir"),
                                     "oracle.wireless.dt/" + name).toPath());
  }
}
