/*
 * Decides whether a run gets a mobile emulator callback. A MobileRunnerCallback is returned only
 * when the target context has a device category, the registry names a reference device that
 * MobileADFManager knows, and an emulator is configured for that device. In every other case the
 * method logs that it is aborting and returns null.
 */
package oracle.wireless.dt;

import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.ide.Context;
import oracle.jdeveloper.runner.EmbeddedServerAdmin;
import oracle.jdeveloper.runner.EmbeddedServerCallback;
import oracle.jdeveloper.runner.EmbeddedServerExtension;
import oracle.jdeveloper.webapp.designer.DeviceRegistry;
import oracle.wireless.dt.utils.XmlUtils;

public class MobileRunnerExtension implements EmbeddedServerExtension {
  public MobileRunnerExtension() {
  }

  public EmbeddedServerCallback createEmbeddedServerCallback(
    EmbeddedServerAdmin admin)
  {
      final Logger m_logger = Logger.getLogger(this.getClass().getName());
      
      EmbeddedServerCallback mrc = null;
      Context ctx = admin.getTargetContext();
      String deviceCat =  XmlUtils.extractDeviceCategoryFromJDevContext(ctx);
      if(deviceCat != null){
        // get device
        String device = DeviceRegistry.getRegistry().getReferenceDeviceName(ctx, deviceCat);
        
        // get type from device
        ReferenceDevice rd = MobileADFManager.getInstance().lookup(device);
        if (rd != null) {
          DeviceCategoryName dcn = rd.getDeviceCategoryName();
          if ( device != null) {
            DeviceEmulator e = EmulatorManager.getInstance().getEmulatorByDevice(device);
            if (e != null) {
              // Records the device as current before the callback is created, so the manager
              // reflects the device about to be launched.
              MobileADFManager.getInstance().setCurrentReferenceDevice(device);
              mrc = new MobileRunnerCallback(admin,dcn);
              return mrc;
            }
          }
        }    
      } 
      m_logger.log(Level.INFO, "Aborting EmbeddedServer Callback");
      return mrc;
  }
}
