/* Stand-in for the IDE's API: a plain replacement that lets the add-in run outside the IDE. */
package oracle.ide;

import java.awt.BorderLayout;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adfdt.view.rich.wizard.JsfWizardController;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.config.IdeSettings;
import oracle.ide.config.Preferences;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.ApplyEvent;
import oracle.ide.panels.ApplyListener;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.el.ELManager;
import oracle.jdeveloper.el.ELType;
import oracle.jdeveloper.el.VariableProvider;
import oracle.jdeveloper.jsp.CollaboratingEmbeddedServerExtensionManager;
import oracle.jdeveloper.jsp.JspWizardManager;
import oracle.jdeveloper.jsp.JspWizardNewFilePanelExtension;
import oracle.jdeveloper.jsp.JspWizardNewFilePanelMediator;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdeveloper.runner.EmbeddedServerAdmin;
import oracle.jdeveloper.runner.EmbeddedServerCallback;
import oracle.jdeveloper.runner.EmbeddedServerExtension;
import oracle.jdeveloper.runner.EmbeddedServerOptions;
import oracle.jdeveloper.webapp.designer.DeviceRegistry;
import oracle.jdeveloper.xml.oc4j.Oc4jConfigAdmin;
import oracle.jdevimpl.webapp.common.WebAppXmlModel;

import org.w3c.dom.NodeList;

/**
 * The IDE's part: loads the add-ins named by META-INF/extension.xml, then runs one command.
 * Settings: ide.system.dir, ide.project.dir, ide.project.technologies, ide.context.root,
 * ide.server.host, ide.server.port.
 */
public class Ide {
  public static final String REQUIRED_TAG_LIBRARIES_KEY =
    "TagLibrariesTraversablePanel.REQUIRED_TAG_LIBRARIES_KEY";
  private static final String USAGE = "usage: Ide prefs | new <page.jspx> [wizard-id] | "
    + "open <page.jspx> | el <expression> | run <page.jspx>";
  private static boolean loaded;

  /** The project in the folder named by ide.project.dir, default the working directory. */
  public static Project getActiveProject() {
    // Each call builds a new Project from the folder setting, so two calls never return the same
    // object, and there is always a project. In the IDE, this method instead returns the project
    // that is active in the IDE.
    File folder = new File(System.getProperty("ide.project.dir", System.getProperty("user.dir")));
    return new Project(toURL(folder));
  }

  /** Creates each add-in named on the class path and initializes it, once. */
  public static synchronized void loadAddins() throws Exception {
    if (loaded) {
      return;
    }
    loaded = true;
    Enumeration<URL> manifests = Ide.class.getClassLoader().getResources("META-INF/extension.xml");
    while (manifests.hasMoreElements()) {
      NodeList addins = DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(manifests.nextElement().openStream()).getElementsByTagName("addin");
      for (int i = 0; i < addins.getLength(); i++) {
        String name = addins.item(i).getTextContent().trim();
        ((Addin)Class.forName(name).getDeclaredConstructor().newInstance()).initialize();
      }
    }
  }

  public static void main(String[] args) throws Exception {
    String command = args.length > 0 ? args[0] : "";
    if (!command.equals("prefs") && args.length < 2
        || !Arrays.asList("prefs", "new", "open", "el", "run").contains(command)) {
      System.out.println(USAGE);
      return;
    }
    loadAddins();
    if (command.equals("prefs")) {
      preferences();
      System.exit(0);
    } else if (command.equals("new")) {
      newPage(page(args[1]), args.length > 2 ? args[2] : "jsp-faces");
      System.exit(0);
    } else if (command.equals("open")) {
      open(page(args[1]));
    } else if (command.equals("el")) {
      el(args[1]);
    } else {
      run(page(args[1]));
    }
  }

  /** The context of a page file: a JSP page, an XML file or a plain node in the active project. */
  public static Context context(File file) {
    URL url = toURL(file);
    String name = file.getName();
    Node node = name.endsWith(".jsp") || name.endsWith(".jspx") ? new JspSourceNode(url)
      : name.endsWith(".xml") ? new XMLSourceNode(url) : new Node(url);
    return new Context(node, getActiveProject());
  }

  private static File page(String path) {
    File file = new File(path);
    return file.isAbsolute() ? file
      : new File(URLFileSystem.getPath(getActiveProject().getURL()), path);
  }

  private static URL toURL(File file) {
    try {
      return file.getAbsoluteFile().toURI().toURL();
    } catch (Exception e) {
      throw new IllegalArgumentException(e);
    }
  }

  /** The Preferences dialog: the registered pages in a tree; OK applies, Cancel cancels. */
  private static void preferences() throws Exception {
    final TraversableContext tc = new TraversableContext();
    final Map<Navigable, DefaultTraversablePanel> shown =
      new HashMap<Navigable, DefaultTraversablePanel>();
    final DefaultTraversablePanel[] current = new DefaultTraversablePanel[1];
    final JPanel page = new JPanel(new BorderLayout());
    DefaultMutableTreeNode root = new DefaultMutableTreeNode();
    addPages(root, IdeSettings.getNavigables());
    final JTree tree = new JTree(root);
    tree.setRootVisible(false);
    tree.addTreeSelectionListener(e -> {
      Navigable nav = (Navigable)((DefaultMutableTreeNode)e.getPath().getLastPathComponent())
        .getUserObject();
      try {
        if (current[0] != null) {
          current[0].onExit(tc);
        }
        DefaultTraversablePanel panel = shown.get(nav);
        if (panel == null) {
          panel = (DefaultTraversablePanel)nav.getPanelClass().getDeclaredConstructor().newInstance();
          shown.put(nav, panel);
        }
        panel.onEntry(tc);
        current[0] = panel;
        page.removeAll();
        page.add(panel, BorderLayout.CENTER);
        page.revalidate();
        page.repaint();
      } catch (Exception ex) {
        throw new IllegalStateException(ex);
      }
    });
    for (int row = 0; row < tree.getRowCount(); row++) {
      tree.expandRow(row);
    }
    tree.setSelectionRow(0);
    JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(tree), page);
    split.setPreferredSize(new java.awt.Dimension(760, 520));
    int choice = JOptionPane.showOptionDialog(null, split, "Preferences",
      JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, null, new String[] { "OK", "Cancel" },
      "OK");
    ApplyEvent event = new ApplyEvent(split);
    for (DefaultTraversablePanel panel : shown.values()) {
      if (panel instanceof ApplyListener) {
        if (choice == 0) {
          ((ApplyListener)panel).apply(event);
        } else {
          ((ApplyListener)panel).cancel(event);
        }
      }
    }
  }

  private static void addPages(DefaultMutableTreeNode parent, List<Navigable> pages) {
    for (Navigable nav : pages) {
      DefaultMutableTreeNode node = new DefaultMutableTreeNode(nav);
      parent.add(node);
      addPages(node, nav.getChildNavigables());
    }
  }

  /** The new JSF page wizard with the extensions that support it; Finish writes the page. */
  private static void newPage(File file, String wizardId) throws Exception {
    TraversableContext tc = new TraversableContext();
    tc.put(REQUIRED_TAG_LIBRARIES_KEY,
           new String[] { "http://java.sun.com/jsf/core", "http://java.sun.com/jsf/html" });
    List<JspWizardNewFilePanelExtension> extensions = new ArrayList<JspWizardNewFilePanelExtension>();
    JPanel gui = new JPanel();
    for (Class c : JspWizardManager.getJspWizardManager().getJspWizardNewFilePanelExtensions()) {
      JspWizardNewFilePanelExtension ext =
        (JspWizardNewFilePanelExtension)c.getDeclaredConstructor().newInstance();
      if (ext.supportsWizardID(wizardId)) {
        ext.setMediator(new JspWizardNewFilePanelMediator());
        JComponent component = ext.getGUI();
        ext.onEntry(tc);
        gui.add(component);
        extensions.add(ext);
      }
    }
    int choice = JOptionPane.showOptionDialog(null, gui, "New JSF Page: " + file.getName(),
      JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, null,
      new String[] { "Finish", "Cancel" }, "Finish");
    if (choice != 0) {
      return;
    }
    for (JspWizardNewFilePanelExtension ext : extensions) {
      ext.onExit(tc);
    }
    String[] libraries = (String[])tc.get(REQUIRED_TAG_LIBRARIES_KEY);
    file.getParentFile().mkdirs();
    try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
      out.write("<?xml version='1.0' encoding='UTF-8'?>\n"
        + "<jsp:root xmlns:jsp=\"http://java.sun.com/JSP/Page\" version=\"2.1\"");
      for (int i = 0; i < libraries.length; i++) {
        out.write("\n          xmlns:t" + i + "=\"" + libraries[i] + "\"");
      }
      out.write(">\n  <jsp:directive.page contentType=\"text/html;charset=UTF-8\"/>\n</jsp:root>\n");
    }
    Context ctx = context(file);
    for (JspWizardNewFilePanelExtension ext : extensions) {
      ext.postJSPCreationHook(ctx, (JspSourceNode)ctx.getNode());
    }
    JDevXmlContext.getXmlContext(ctx).save();
    JsfWizardController controller = JsfWizardController.findOrCreate(tc);
    System.out.println("Required libraries: " + Arrays.toString(libraries));
    System.out.println("ADF options enabled: " + controller.isAdfOptionsEnabled()
      + ", ADF Faces installation disabled: " + controller.isDisableAdfFacesInstallation());
  }

  /** Opens the page's XML context and prints its device class and that class's device. */
  private static void open(File file) {
    Context ctx = context(file);
    XmlModel model = JDevXmlContext.getXmlContext(ctx).getModel();
    String deviceClass = model instanceof WebAppXmlModel
      ? ((WebAppXmlModel)model).getDeviceClass() : null;
    System.out.println("Device class: " + (deviceClass != null ? deviceClass : "none"));
    if (deviceClass != null) {
      DeviceRegistry registry = DeviceRegistry.getRegistry();
      Object classId = registry.findDeviceClassID(deviceClass);
      String device = registry.getReferenceDeviceName(ctx, classId);
      Map props = registry.getReferenceDeviceProperties(classId, device);
      System.out.println("Device: " + device);
      if (props != null) {
        System.out.println("User agent: " + props.get(DeviceRegistry.KEY_DEVICE_USER_AGENT));
        System.out.println("Size: " + props.get(DeviceRegistry.KEY_DEVICE_SIZE));
        System.out.println("Style sheet: " + props.get(DeviceRegistry.KEY_DEVICE_STYLE_SHEET));
      }
    }
  }

  /** EL completion after the expression: a variable without a dot, else the last's properties. */
  private static void el(String expression) {
    Context ctx = new Context(null, getActiveProject());
    List<String> tokens = new ArrayList<String>();
    for (String token : expression.split("\\.")) {
      if (!token.isEmpty()) {
        tokens.add(token);
      }
    }
    Set<String> names = new TreeSet<String>();
    for (VariableProvider provider : ELManager.getELManager().getVariableProviders()) {
      if (provider.supportsContext(ctx, null, ELType.JSF)) {
        names.addAll(expression.contains(".")
          ? provider.getProperties(ctx, null, ELType.JSF, tokens)
          : provider.getVariables(ctx, null, ELType.JSF));
      }
    }
    for (String name : names) {
      System.out.println(name);
    }
  }

  /** Runs the page on the embedded server: the extensions' callbacks, else the browser's URL. */
  private static void run(File file) {
    Context ctx = context(file);
    EmbeddedServerAdmin admin = new EmbeddedServerAdmin(ctx, new PrintWriter(System.out, true));
    boolean browserPrevented = false;
    for (EmbeddedServerExtension ext :
         CollaboratingEmbeddedServerExtensionManager.getCollaboratingEmbeddedServerExtensionManager()
           .getEmbeddedServerExtensions()) {
      EmbeddedServerCallback callback = ext.createEmbeddedServerCallback(admin);
      if (callback != null && callback.preventBrowser()) {
        callback.postInitEmbeddedServer(true);
        browserPrevented = true;
      }
    }
    if (!browserPrevented) {
      J2eeSettings settings = J2eeSettings.getInstance(ctx.getProject());
      String path = URLFileSystem.toRelativeSpec(ctx.getNode().getURL(),
                                                 settings.getHtmlRootDirectory());
      System.out.println("Browser: " + URLFactory.newURL("http", null,
        EmbeddedServerOptions.getInstance(Preferences.getPreferences()).getHttpHost(),
        new Oc4jConfigAdmin().getHttpPort(),
        "/" + settings.getJ2eeWebContextRoot(true) + "/" + path, null, null));
    }
  }
}
