/*
 * Launches a device emulator in place of the IDE browser once the embedded server has started. It
 * builds the page URL from the server's HTTP host and port, the project's web context root and the
 * target node's browseable path. It then looks up the emulator configured for the context's
 * current reference device and starts it, replacing "%u" in its parameters with that URL. An admin
 * must be supplied, through the constructor or setAdmin, before postInitEmbeddedServer runs,
 * because every step reads the target context and node from it.
 */
package oracle.wireless.dt;

import java.io.IOException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

import oracle.ide.Context;
import oracle.ide.config.Preferences;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.deploy.dt.J2eeDeployment;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.runner.BrowseablePath;
import oracle.jdeveloper.runner.BrowseablePaths;
import oracle.jdeveloper.runner.EmbeddedServerAdmin;
import oracle.jdeveloper.runner.EmbeddedServerCallback;
import oracle.jdeveloper.runner.EmbeddedServerOptions;
import oracle.jdeveloper.webapp.designer.DeviceRegistry;
import oracle.jdeveloper.xml.oc4j.Oc4jConfigAdmin;
import oracle.wireless.dt.resources.MobileArb;
import oracle.wireless.dt.utils.XmlUtils;

/**
 * Created only when an emulator exists for the current device; preventBrowser always returns true,
 * so the emulator launched here is the only viewer.
 */
public class MobileRunnerCallback extends EmbeddedServerCallback {

    /**
     * Parts of the target URL to open in the emulator.
     */
    class URLParts {
      private static final String HTTP = "http";
        String _protocol;
        String _userinfo;
        String _hostname;
        /**
         * Stays -1 when the server's HTTP port cannot be read, and is then passed on to the URL
         * unchanged.
         */
        int _port = -1;
        String _contextRoot;
        String _path;

        String _query;
        String _ref;

        URLParts() {
        }

        URLParts(String protocol, String userinfo,
                 String hostname, int port,
                 String contextRoot,
                 String path,
                 String query,
                 String ref) {
            _protocol = protocol;
            _userinfo = userinfo;
            _hostname = hostname;
            _port = port;
            _contextRoot = contextRoot;
            _path = path;
            _query = query;
            _ref = ref;
        }

        /**
         * Prefixes the context root with "/" when it lacks one and defaults the protocol to http.
         * A bare "/" root adds nothing, so path "/a.jsp" gives "/a.jsp"; root "app" gives
         * "/app/a.jsp". The context root must be non-null because startsWith is called on it.
         */
        private final URL newTargetURL(String protocol,
                                       String userinfo,
                                       String hostname,
                                       int port,
                                       String contextRoot,
                                       String path,
                                       String query,
                                       String ref)
        {
            if (!contextRoot.startsWith("/"))
                contextRoot = "/" + contextRoot;
            
            if(protocol == null)
              protocol = HTTP;
            
            if ("/".equals(contextRoot))
                return URLFactory.newURL(protocol, userinfo, hostname, port,
                                         path, query, ref);
            else
                return URLFactory.newURL(
                  protocol, userinfo, hostname, port,
                  contextRoot + path, query, ref);
        }

        /**
         * Returns null when no path was set, for example when the node offers several browseable
         * paths. Otherwise a "/" is put in front of the path, so "pages/a.jsp" with root "app"
         * becomes "/app/pages/a.jsp".
         */
        public URL makeTargetURL()
        {
            if (_path != null)
                return newTargetURL(_protocol, _userinfo, _hostname, _port,
                                    _contextRoot, "/" + _path, _query, _ref);

            return null;
        }
    }

    private static final String HTTP = "http";

    private EmbeddedServerAdmin admin_;
    private static final String OC4J_JMX_REMOTE_PROVIDER = "oracle.oc4j.admin.jmx.remote";
    private DeviceCategoryName dcn_;
    
    private final Logger m_logger = Logger.getLogger(getClass().getName());

    public MobileRunnerCallback(EmbeddedServerAdmin admin, DeviceCategoryName dcn) {
        admin_ = admin;
        dcn_ = dcn;
    }

    /**
     * Reads the embedded server options from the IDE preferences; generateTargetUrl takes the HTTP
     * host from these.
     */
    static EmbeddedServerOptions getEmbeddedServerOptions() {
        Preferences p = Preferences.getPreferences();
        return EmbeddedServerOptions.getInstance(p);
    }

    static String getAdmin() {
        return "oc4jadmin";
    }

    static String getPassword() {
        return "welcome";
    }

    /**
     * Return true to prevent the IDE's default browser launching you must then launch your own
     * emulator.
     * @return boolean
     */
    public boolean preventBrowser() {
        return true;
    }

    /**
     * Launches the emulator configured for the current reference device
     * with the target URL.
     * @param isNewServerProcess boolean
     */
    public void postInitEmbeddedServer(boolean isNewServerProcess) {
      // An IOException from starting the emulator is shown to the user as an error dialog rather
      // than passed on.
      try{
        // Get the URL
        URL url = generateTargetUrl();

        Context ctx = admin_.getTargetContext();
        String deviceClass = XmlUtils.extractDeviceCategoryFromJDevContext(ctx);
        // The current device is the reference device the registry records for this context's
        // device category, which is the same lookup the extension used when it created this
        // callback.
        String currentDevice =  DeviceRegistry.getRegistry().getReferenceDeviceName(ctx, deviceClass);
        
        // determine which emulator to use for current device
        DeviceEmulator de = EmulatorManager.getInstance().getEmulatorByDevice(currentDevice);
        
        //out to dev console.
        admin_.getPrintWriter().println(MobileArb.format(MobileArb.CALLBACK_BROWSEABLE_URL, url));
        
        // With no emulator for the device, only the URL line is printed and nothing is launched.
        if (de != null) {
          // With no parameters, or no URL to give, the executable runs alone.
          if(url == null || de.getParameters() == null || de.getParameters().trim().equals("")) {
            admin_.getPrintWriter().println(MobileArb.format(MobileArb.CALLBACK_EXECUTING_EMULATOR, de.getExecutable()));
            
            de.start(new String[0]);
          } else {
            // The expanded string is used only for the console message; the actual arguments are
            // built token by token below.
            String expandedParams = expandParams(de.getParameters(), url);
            String commandLine = de.getExecutable() + " " + expandedParams;
            admin_.getPrintWriter().println(MobileArb.format(MobileArb.CALLBACK_EXECUTING_EMULATOR, commandLine));
            // Each blank-separated parameter is one argument, expanded after the split, so an
            // executable path or URL containing spaces stays whole.
            String[] params = de.getParameters().trim().split("\\s+");
            // For example, parameters "-url %u -skin big" become the four arguments "-url", the
            // full page URL, "-skin" and "big".
            for (int i = 0; i < params.length; i++) {
              params[i] = expandParams(params[i], url);
            }
            de.start(params);
          }
        }
      }
      catch(IOException ie){ 
        // Shown with no parent frame, so it is centred on the screen rather than over the IDE
        // window.
        JOptionPane.showMessageDialog(null, MobileArb.getString(MobileArb.EMULATOR_EXECUTABLE_ERROR));
      }
    }

    /**
     * Collects host, port, context root and path into a URLParts, then lets makeTargetURL assemble
     * them; the result is null when no path could be found.
     */
    private URL generateTargetUrl() {
        URLParts urlParts = new URLParts();
        Project project = admin_.getTargetContext().getProject();
        Node  node = admin_.getTargetNode();
        Oc4jConfigAdmin  configAdmin = J2eeDeployment.newOc4jConfigAdmin(null);

        // our protocol
        urlParts._protocol = HTTP;

        // host name information
        urlParts._hostname = MobileRunnerCallback.getEmbeddedServerOptions().getHttpHost();
        // Any failure to read the port is ignored, leaving the -1 default.
        try {
          urlParts._port = configAdmin.getHttpPort();
        } catch (Exception exc) {
          // nothing we can do
        }
        
        urlParts._contextRoot = J2eeSettings.getInstance(project).getJ2eeWebContextRoot(true);

        // now we need to add the path...if it's a node we can browse.
        if (node instanceof BrowseablePath) {            
          urlParts._path = ((BrowseablePath) node).getBrowseablePath();
        } else if (!(node instanceof BrowseablePaths)) {
          // Reached only for nodes that are neither a BrowseablePath nor a BrowseablePaths; the
          // path is the node's location relative to the project's HTML root directory. A
          // BrowseablePaths node leaves the path null.
          URL htmlRootDir = J2eeSettings.getInstance(project).getHtmlRootDirectory();
          urlParts._path = URLFileSystem.toRelativeSpec(node.getURL(), htmlRootDir);
        }

        // Make url
        URL url = urlParts.makeTargetURL();
        // The URL is logged even when it is null.
        m_logger.log(Level.INFO, "URL:" + url);
        return url;
    }
    
    /**
     * Replaces every "%u" in the text with the URL; the URL must be non-null.
     */
    private String expandParams(String params, URL url) {
      return params.replace("%u", url.toString());
    }
    
    /**
     * Replaces the admin that later calls read the target context, node and console writer from.
     */
    public void setAdmin(EmbeddedServerAdmin admin) {
      admin_ = admin;
    }
}
