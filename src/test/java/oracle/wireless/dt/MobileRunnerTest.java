/*
 * Checks the runner extension that launches a page in an emulator. It returns no callback unless
 * the page names a device category and an emulator serves that category's default device.
 * Otherwise its callback stops the browser from opening. After the server starts, the callback
 * runs the emulator's executable, with %u in the parameters replaced by the page URL. A shell
 * script that writes its arguments to a file stands in for the emulator.
 */
package oracle.wireless.dt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.HeadlessException;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.nio.file.Files;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdeveloper.runner.BrowseablePaths;
import oracle.jdeveloper.runner.EmbeddedServerAdmin;
import oracle.jdeveloper.runner.EmbeddedServerCallback;
import oracle.jdeveloper.runner.EmbeddedServerExtension;
import oracle.jdeveloper.webapp.designer.DeviceRegistry;

import org.junit.Test;

public class MobileRunnerTest extends AddinFixture {
  /** A page that offers several browseable paths, so no one URL is known for it. */
  private static class SeveralPathsPage extends JspSourceNode implements BrowseablePaths {
    SeveralPathsPage(URL url) {
      super(url);
    }
  }

  /**
   * Each test gets a new extension and a new console buffer, so the console assertions see only
   * this test's output.
   */
  private final EmbeddedServerExtension extension = new MobileRunnerExtension();
  private final StringWriter console = new StringWriter();

  private EmbeddedServerAdmin admin(File page) {
    // The writer flushes on each line, so console output is visible as soon as it is printed.
    return new EmbeddedServerAdmin(Ide.context(page), new PrintWriter(console, true));
  }

  private static String awaitOutput(File out) throws Exception {
    // The emulator runs as a separate process, so the test polls for up to 5 s until the output
    // file has content.
    for (int i = 0; i < 50 && out.length() == 0; i++) {
      Thread.sleep(100);
    }
    return Files.readString(out.toPath()).trim();
  }

  @Test
  public void runsThePageInTheEmulatorOfItsPreferredDevice() throws Exception {
    // A page without a category comment gets no callback.
    assertNull(extension.createEmbeddedServerCallback(admin(page("run-plain.jspx", null))));
    EmbeddedServerAdmin admin = admin(page("run.jspx", "deviceCategory=pda"));
    // A page with a category still gets no callback while no emulator serves its default device.
    assertNull(extension.createEmbeddedServerCallback(admin));

    File out = new File(PROJECT, "emulator.out");
    // The folder name contains a space, so the executable path must reach the process as a single
    // argument.
    File script = new File(PROJECT, "emulator dir/emulator.sh");
    script.getParentFile().mkdirs();
    Files.writeString(script.toPath(), "#!/bin/sh\necho \"run $*\" > " + out.getAbsolutePath() + "\n");
    script.setExecutable(true);
    String device = DeviceRegistry.getRegistry().getReferenceDeviceName(null, "pda");
    EmulatorManager em = EmulatorManager.getInstance();
    DeviceEmulator emulator = new DeviceEmulator();
    emulator.setName(em.generateFreeName());
    emulator.setExecutable(script.getAbsolutePath());
    emulator.setParameters("-url %u");
    emulator.addReferenceDevice(device);
    em.addEmulator(emulator);
    // The rehash makes the new device-to-emulator mapping visible to lookups by device.
    em.rehash();
    try {
      EmbeddedServerCallback callback = extension.createEmbeddedServerCallback(admin);
      assertTrue(callback.preventBrowser());
      // Creating the callback also records the device the page runs on as the current reference
      // device.
      assertEquals(device, MobileADFManager.getInstance().getCurrentReferenceDevice());
      out.delete();
      callback.postInitEmbeddedServer(true);
      // The expected URL is the embedded server's host and port, then the project folder name,
      // then the page path.
      String url = "http://localhost:8988/" + PROJECT.getName() + "/run.jspx";
      assertTrue(console.toString().contains("Browseable Url: " + url));
      assertTrue(console.toString().contains("Executing Emulator " + script.getAbsolutePath() + " -url " + url));
      assertEquals("run -url " + url, awaitOutput(out));

      emulator.setParameters("");
      out.delete();
      callback.postInitEmbeddedServer(true);
      // Empty parameters run the executable with no arguments; the script's trailing space is
      // trimmed away.
      assertEquals("run", awaitOutput(out));

      emulator.setParameters("-url %u");
      out.delete();
      Context several = new Context(new SeveralPathsPage(admin.getTargetNode().getURL()),
                                    Ide.getActiveProject());
      new MobileRunnerCallback(new EmbeddedServerAdmin(several, new PrintWriter(console, true)),
                               DeviceCategoryName.PDA_BROWSER).postInitEmbeddedServer(true);
      // A page with several browseable paths has no single URL, and the output shows the emulator
      // runs with no arguments at all, not even "-url".
      assertEquals("run", awaitOutput(out));

      emulator.setExecutable(new File(PROJECT, "missing-emulator").getPath());
      try {
        callback.postInitEmbeddedServer(true);
        // A launch failure shows an error dialog; in a headless test run the dialog throws
        // HeadlessException, which proves it was attempted.
        fail("a failed launch shows the error message");
      } catch (HeadlessException dialogShown) {
      }
    } finally {
      em.removeEmulator(emulator);
      // The cleanup removes and rehashes even when an assertion fails, so later tests see no stale
      // mapping.
      em.rehash();
    }
  }
}
