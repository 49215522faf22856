package com.zerog.u2d.client;

import com.zerog.actions.PropertyNotSetException;
import com.zerog.actions.UIMode;
import com.zerog.common.Assertion;
import com.zerog.common.debug.DEBUG;
import com.zerog.common.java.util.PropertiesUtil;
import com.zerog.common.properties.PropertyFormatException;
import com.zerog.common.properties.RequiredPropertyException;
import com.zerog.common.runtime.OS;
import com.zerog.common.runtime.VM;
import com.zerog.common.runtime.VMChecker;
import com.zerog.common.timer.TimeExpiredEvent;
import com.zerog.common.timer.TimeExpiredListener;
import com.zerog.common.timer.Timer;
import com.zerog.common.util.AppArgsParser;
import com.zerog.common.util.ItemNotDefinedException;
import com.zerog.common.util.ItemNotParsedException;
import com.zerog.common.util.MalformedAppArgsException;
import com.zerog.u2d.client.event.BeginUIEvent;
import com.zerog.u2d.client.event.CannotConnectDevEvent;
import com.zerog.u2d.client.event.CannotConnectZGEvent;
import com.zerog.u2d.client.event.CheckUpdateEvent;
import com.zerog.u2d.client.event.CheckUpdateListener;
import com.zerog.u2d.client.event.CheckingUdEvent;
import com.zerog.u2d.client.event.ConnectionEvent;
import com.zerog.u2d.client.event.ConnectionListener;
import com.zerog.u2d.client.event.DownloadUpdateEvent;
import com.zerog.u2d.client.event.DownloadUpdateListener;
import com.zerog.u2d.client.event.ErrorEvent;
import com.zerog.u2d.client.event.ExecuteActionEvent;
import com.zerog.u2d.client.event.ExecuteActionListener;
import com.zerog.u2d.client.event.ExitAppEvent;
import com.zerog.u2d.client.event.ExitAppListener;
import com.zerog.u2d.client.event.ProxySettingsEvent;
import com.zerog.u2d.client.event.ProxySettingsListener;
import com.zerog.u2d.client.event.RunExeEvent;
import com.zerog.u2d.client.event.RunExeListener;
import com.zerog.u2d.client.event.UIEventTransmitter;
import com.zerog.u2d.client.event.UpdateAvailableEvent;
import com.zerog.u2d.client.event.UpdateAvailableListener;
import com.zerog.u2d.client.event.UpdateEventTransmitter;
import com.zerog.u2d.client.event.UpdateNotAvailEvent;
import com.zerog.u2d.client.event.UpdateNotAvailListener;
import com.zerog.u2d.client.event.WelcomeEvent;
import com.zerog.u2d.client.reporting.Reporter;
import com.zerog.u2d.client.ui.UIFactory;
import com.zerog.u2d.client.util.ContactInfo;
import com.zerog.u2d.client.util.ProxySettings;
import com.zerog.u2d.reporting.ClientTaskNotification;
import com.zerog.u2d.reporting.TaskType;
import com.zerog.u2d.reporting.UpdateMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Properties;

/**
 * This class models a client of the PowerUpdate system.
 *
 */
public class UpdateClient
  implements CheckUpdateListener,
             DownloadUpdateListener,
             ExecuteActionListener,
             ExitAppListener,
             ProxySettingsListener,
             ConnectionListener,
             RunExeListener
{
 /**
  * This is the path of the empty file used to determine
  * whether to start the UpdateClient in silent mode
  * from automated startup.
  */
  private static final File silentFlagFile =
                                     new File("PU_UI_SILENT.TMP");
 
 /**
  * This is the path to the empty file used to determine
  * whether to start the UpdateClient in whisper mode
  * from automated startup.
  */
  private static final File whisperFlagFile =
                                     new File("PU_UI_WHISPER.TMP");


 /**
  * The update event transmitter.
  */
  UpdateEventTransmitter updateEventTransmitter = new UpdateEventTransmitter();

 /**
  * The UI event transmitter.
  */
  UIEventTransmitter uiEventTransmitter = new UIEventTransmitter();

 /**
  * The user properties that you are using.
  */
  private UserProperties userProperties = new UserProperties();

 /**
  * The update object for the client.
  */
  private Update clientUpdate;

 /**
  * The update object for the product.
  */
  private Update productUpdate;

 /**
  * The application arguments parser.
  */
  private AppArgsParser appArgsParser = new AppArgsParser();

 /**
  * The update object for procedures related to <code>update</code> only.
  */
  private Update update = clientUpdate;

/**
 * The reporter.
 */
private Reporter reporter;

 /**
  * This object checks if the current VM is supported.
  */
  private VMChecker vmChecker = new VMChecker();

  Timer exitTimer = new Timer();

  private boolean argNoWelcome;
  private boolean argNoCheck;
  private boolean argSilent;
  private boolean argSilentCheck;
  private boolean argUpdateVersionNumber;
  private String  argInstallDir;
  int exitCode = EXIT_CODE_NO_UPDATE_PERFORMED;

  boolean executingAction;

 /**
  * This is the current UI mode. We have added it here to provide
  * the ability to switch back (in case it changes) and be able to
  * store the original value.
  */
  private UIMode originalUIMode;


 /**
  * This defines the exit code used to return the status of the update
  * process in which the update client was undefined.
  *
  * @see #exit
  */
  private static final int EXIT_CODE_UNDEFINED = -1;

 /**
  * This defines the exit code used to return the status of the
  * update process to indicate that it went successfully.
  *
  * @see #exit
  */
  private static final int EXIT_CODE_SUCCESSFUL = 0;

 /**
  * This defines the exit code used to return the status of the
  * update process to indicate that the user did not request any
  * update upon startup.
  *
  * @see #exit
  */
  private static final int EXIT_CODE_NO_UPDATE_PERFORMED = 1;

 /**
  * This defines the exit code used to return the status of the
  * update process to indicate that the user cancelled it.
  *
  * @see #exit
  */
  private static final int EXIT_CODE_USER_CANCELLED = 2;

 /**
  * This defines the exit code used to return the status of the
  * update process to indicate that it was abruptly interrupted
  * by an exception.
  *
  * @see #exit
  */
  private static final int EXIT_CODE_EXCEPTION_FAILURE = 3;

  private static final String CMD_DEBUG = "debug";
  private static final String CMD_INSTALL_DIR = "install_dir";
  private static final String CMD_HTTP_PROXY_ENABLED = "http_proxy_enabled";
  private static final String CMD_HTTP_PROXY_DISABLED = "http_proxy_disabled";
  private static final String CMD_HTTP_PROXY_HOST = "http_proxy_host";
  private static final String CMD_HTTP_PROXY_PORT = "http_proxy_port";
  private static final String CMD_NO_CHECK = "no_check";
  private static final String CMD_WHISPER = "whisper";
  private static final String CMD_NO_WELCOME = "no_welcome";
  private static final String CMD_SILENT = "silent";
  private static final String CMD_DELETE_FILE = "delete_file";

  private static final String ARG_DIR_PATH = "DirPath";
  private static final String ARG_HOST_ADDRESS = "HostAddress";
  private static final String ARG_PORT_NUMBER = "PortNumber";
  private static final String ARG_FILE_PATH = "FilePath";


  public static final String USER_PROP_FILE_NAME =
    "user.pu.properties";

  public static final String OLD_PU_USER_PROP_FILE_NAME =
    "powerupdate.user.pu.properties";

  public static final String OLD_PROD_USER_PROP_FILE_NAME =
    "product.user.pu.properties";

  public static final String CLIENT_CODE_HOME_FILE_NAME =
    ".powerupdate";

  /**
   * Creates a new update client object.
   */
  public UpdateClient()
  {
    vmChecker.addMinVMSupported(OS.current,VM.CURRENT);
    clientUpdate = new Update(updateEventTransmitter, "powerupdate");
    clientUpdate.addConnectionListener(this);
    productUpdate = new Update(updateEventTransmitter, "product");
    productUpdate.addConnectionListener(this);
  }


  /**
   * Parses the given command-line arguments and assigns their
   * respective values. By default the one or more command-line options
   * can be specified in the application arguments. An exception will
   * be raised containing the set of all invalid command-line options
   * set to this application.
   *
   * @param  appArgs  The application arguments.
   * @throws MalformedAppArgsException
   */
  public void parseAppArgs(String[] appArgs)
    throws MalformedAppArgsException
  {
    // Instantiate the application arguments parser.
    appArgsParser = new AppArgsParser();

    appArgsParser.defineCommand(CMD_DEBUG,        new String[]{});
    appArgsParser.defineCommand(CMD_INSTALL_DIR,  new String[]{ARG_DIR_PATH});
    appArgsParser.defineCommand(CMD_HTTP_PROXY_ENABLED,  new String[]{});
    appArgsParser.defineCommand(CMD_HTTP_PROXY_DISABLED, new String[]{});
    appArgsParser.defineCommand(CMD_HTTP_PROXY_HOST, new String[]{ARG_HOST_ADDRESS});
    appArgsParser.defineCommand(CMD_HTTP_PROXY_PORT, new String[]{ARG_PORT_NUMBER});
    appArgsParser.defineCommand(CMD_NO_CHECK,     new String[]{});
    appArgsParser.defineCommand(CMD_WHISPER,      new String[]{});
    appArgsParser.defineCommand(CMD_NO_WELCOME,   new String[]{});
    appArgsParser.defineCommand(CMD_SILENT,       new String[]{});
    appArgsParser.defineCommand(CMD_DELETE_FILE,  new String[]{ARG_FILE_PATH});

    // Parse the application arguments.
    appArgsParser.parse(appArgs);
  }

  /**
   * This determines whether to launch the GUI or not based on the
   * information passed in the initial application arguments which
   * were read in the previous step.
   *
   * @throws ItemNotDefinedException
   * @throws ItemNotParsedException
   */
  public void execute()
    throws ItemNotDefinedException, ItemNotParsedException
  {
    vmChecker.isCurrentVMSupported(true,false);

    DEBUG.DEBUG_ON = appArgsParser.isCommandParsed(CMD_DEBUG);

    // Delete the file whose path was specified by the application.
    if (appArgsParser.isCommandParsed(CMD_DELETE_FILE))
    {
      String filePath =
        appArgsParser.getCommandArgValue(CMD_DELETE_FILE, ARG_FILE_PATH);
      if (new File(filePath).delete())
      {
        LogService.logEvent("The following file was deleted as requested: "+filePath);
      }
      else
      {
        LogService.logError("Unable to delete the following file: "+filePath);
      }
    }

    // Inject the install_dir value into the system properties
    // if it was provided as an argument in the command-line.
    if (appArgsParser.isCommandParsed(CMD_INSTALL_DIR))
    {
      Properties properties = new Properties();
      String dirPath =
        appArgsParser.getCommandArgValue(CMD_INSTALL_DIR, ARG_DIR_PATH);
      properties.put("powerupdate.install.dir", dirPath);
      PropertiesUtil.mergeIntoProps(System.getProperties(), properties);
    }

    // Load the application properties for client and product updates.
    try
    {
      loadAppProperties(clientUpdate);
      loadAppProperties(productUpdate);
    }
    catch (IOException e)
    {
      LogService.logError("Unable to read from the application properties file: "+e.getMessage());
      exit(EXIT_CODE_EXCEPTION_FAILURE);
    }

    // Load the user properties for the product.
    loadUserProperties();

    // Check if you need to overwrite particular properties values
    // with values specified in command-line options.
    overrideProperties();

    // Update the main properties objects of both update
    // objects with the instances of the user properties
    // recently loaded.
    clientUpdate.setUserProperties(userProperties);
    productUpdate.setUserProperties(userProperties);

      // Put a check on the supported JVMs and intercept the user.
      boolean showGUIMessage =
        productUpdate.getAppProperties().getUIMode().equals(UIMode.AWT);
      if (!appArgsParser.isCommandParsed(CMD_DEBUG) && !vmChecker.isCurrentVMSupported(false,showGUIMessage)) {
        while (!vmChecker.isExitAllowed()) {
          // Wait until the VM checker allows the exit.
        }
        exit(EXIT_CODE_EXCEPTION_FAILURE);
      }

    // Save the user properties.
    try
    {
      saveUserProperties();
    }
    catch (IOException e)
    {
      LogService.logError("Unable to write to the user properties file: "+e.getMessage());
      exit(EXIT_CODE_EXCEPTION_FAILURE);
    }

    // Initialize the reporter.
    reporter = new Reporter(userProperties.getClientUniqueCode());

    // Check if you need to check for updates now or not.
    if (appArgsParser.isCommandParsed(CMD_NO_CHECK))
    {
      exit(EXIT_CODE_NO_UPDATE_PERFORMED);
    }

    // Check if you need to run in silent and no-user interaction mode.
    if (productUpdate.getAppProperties().getUIMode().equals(UIMode.WHISPER))
    {
      setInternalUpdateAvailableListener();
      checkUpdate(new CheckUpdateEvent(this, 0));
    }

    // Launch the device for interactive updates using a GUI or CLI.
    else
    {
      // No welcome message.
      if (appArgsParser.isCommandParsed(CMD_NO_WELCOME))
      {
        initUI();
        checkUpdate(new CheckUpdateEvent(this, 0));
      }
      // Welcome the user with a message.
      else
      {
        initUI();

        // Create the proxy settings object.
        ProxySettings proxySettings = new ProxySettings();
        proxySettings.setUseHttpProxy(userProperties.getHttpProxyEnabled());
        proxySettings.setHttpAddress(userProperties.getHttpProxyHost());
        proxySettings.setHttpPort(userProperties.getHttpProxyPort());

        // Welcome the user.
        updateEventTransmitter.fireWelcome(
          new WelcomeEvent(
            this,
            productUpdate.getAppProperties().getProductName(),
            proxySettings
          )
        );
      }
    }
  }

  /**
   * Loads the application properties for the given update object.
   * This method exits the JVM if an exception.
   *
   * @param  update  The update object to load the mutable
   *                 application properties for.
   * @throws IOException
   */
  private void loadAppProperties(Update update)
    throws IOException
  {
    try
    {
      update.loadAppProperties();
    }
    catch (RequiredPropertyException e)
    {
      LogService.logError("The required property called '"+e.getDottedPropertyName()+"' was not found in the application properties file: "+update.getAppPropertiesFileName());
      exit(EXIT_CODE_EXCEPTION_FAILURE);
    }
    catch (PropertyFormatException e)
    {
      LogService.logError("The property called '"+e.getDottedPropertyName()+"' has a malformed value in the application properties file: "+update.getAppPropertiesFileName());
      exit(EXIT_CODE_EXCEPTION_FAILURE);
    }
  }

  /**
   * This methods loads the user properties into memory if
   * the user properties file exists. Otherwise, this loads
   * the user properties from the old product.user.pu.properties file.
   * Moreover, if no client code is available,
   * it generates randomly a client code and assigns it as
   * a property.
   */
  private void loadUserProperties()
  {
    // Get the client code for the client code token file.
    String clientCode = null;
    String clientCodePath = System.getProperty("user.home") + File.separator + CLIENT_CODE_HOME_FILE_NAME;
    try
    {
      Properties properties = new Properties();
      FileInputStream clientCodeStream = new FileInputStream(clientCodePath);
      properties.load(clientCodeStream);
      clientCodeStream.close();
      clientCode = properties.getProperty("powerupdate.client.code");
      if (clientCode == null)
      {
        throw new IOException("Client code not defined.");
      }
    }
    catch (IOException e)
    {
      LogService.logEvent("Could not find the client code in the file: "+clientCodePath);
    }

    // Loads the user properties ignoring the instances where the clientCode has error.
    try
    {
      try
      {
        userProperties.loadProperties(USER_PROP_FILE_NAME);
      }
      catch (Exception e)
      {
        LogService.logEvent("Unable to load user properties: "+USER_PROP_FILE_NAME);
        userProperties.loadProperties(OLD_PROD_USER_PROP_FILE_NAME);
      }
    }
    catch (Exception e)
    {
      LogService.logEvent("Unable to load old version of user properties: "+OLD_PROD_USER_PROP_FILE_NAME);
      userProperties = (UserProperties)productUpdate.getAppProperties().getDefaultUserProperties().clone();
      LogService.logEvent("Setting the user properties to the default values: "+USER_PROP_FILE_NAME);
    }

    // Preserve the client code value from the token file and use it.
    if (clientCode != null && !clientCode.equals(""))
    {
      userProperties.setClientUniqueCode(clientCode);
    }

    // Otherwise, use the default value and save it in the token
    // file later on.
    else {
      clientCode = userProperties.getClientUniqueCode();
    }

    // If no client code is available, generate an
    // unique code for this client and store it as a property.
    if (clientCode == null || clientCode.equals(""))
    {
      clientCode = PUUniqueCodeMaker.createUniqueCode("PowerUpdate");
      userProperties.setClientUniqueCode(clientCode);
      LogService.logEvent("The client code had to be regenerated: "+clientCode);
    }
  }

  /**
   * This method saves the user properties to the user properties file.
   */
  private void saveUserProperties()
    throws IOException
  {
    // Save the user properties.
    userProperties.saveProperties(USER_PROP_FILE_NAME);

    // Delete the product.user.pu.properties file.
    File oldProductUserProperties = new File(OLD_PROD_USER_PROP_FILE_NAME);
    if (oldProductUserProperties.exists()) {
      oldProductUserProperties.delete();
    }

    // Delete the powerupdate.user.pu.properties file.
    File oldClientUserProperties = new File(OLD_PU_USER_PROP_FILE_NAME);
    if (oldClientUserProperties.exists()) {
      oldClientUserProperties.delete();
    }

    // Generate the .powerupdate token file.
    String clientCode = userProperties.getClientUniqueCode();
    String clientCodePath = System.getProperty("user.home") + File.separator + CLIENT_CODE_HOME_FILE_NAME;
    Properties properties = new Properties();
    properties.put("powerupdate.client.code", clientCode);
    try
    {
      FileOutputStream clientCodeStream = new FileOutputStream(clientCodePath);
      properties.store(clientCodeStream, "PowerUpdate Client Code: Please, do not edit, nor delete this file.");
      clientCodeStream.close();
    }
    catch (IOException e)
    {
      LogService.logError("Unable to write to the .powerupdate properties file: "+e.getMessage());
    }
  }


  /**
   * This method updates the proxy settings for the system from information
   * available from user properties.
   */
  private void updateSystemProxySettings()
  {
    Boolean httpProxyEnabled = userProperties.getHttpProxyEnabled();
    String httpProxyHost = userProperties.getHttpProxyHost();
    String httpProxyPort = userProperties.getHttpProxyPort();
    Properties systemProperties = System.getProperties();

    if ((httpProxyEnabled != null && httpProxyEnabled.booleanValue() == true) &&
        (httpProxyHost != null && httpProxyHost.trim().length() > 0) &&
        (httpProxyPort != null && httpProxyPort.trim().length() > 0)) {

        // Set the System properites to the new proxy settings.
        systemProperties.put("http.proxySet", "true");
        systemProperties.put("http.proxyHost", httpProxyHost);
        systemProperties.put("http.proxyPort", httpProxyPort);

        // Display a message saying which proxy host and port will be used.
        LogService.logEvent("Proxy settings enabled...");
        LogService.logEvent(" Host: "+httpProxyHost);
        LogService.logEvent(" Port: "+httpProxyPort);
    }
    else {

        // Set the System properites to an empty proxy settings.
        systemProperties.put("http.proxySet", "false");
        systemProperties.remove("http.proxyHost");
        systemProperties.remove("http.proxyPort");

        // Display a message saying that no proxy settings will be used.
        LogService.logEvent("Proxy settings disabled...");
    }
  }

  /**
   * Initializes the UI according to the UI mode defined
   * for the update client.
   */
  private void initUI()
  {
    // Determine the UI mode to start the client in.
    UIMode uiMode;
    
    // Set the UIMode to SILENT is "silent" was specified.
    if (appArgsParser.isCommandParsed(CMD_SILENT)) {
      uiMode = UIMode.SILENT;
    }
    else {
      uiMode = productUpdate.getAppProperties().getUIMode(); 
    }

    try
    {
      Class uiFactoryClass =
        Class.forName("com.zerog.u2d.client.ui."+uiMode.toString().toLowerCase()+".UIFactory");
      UIFactory uiFactory =
        (UIFactory)uiFactoryClass.newInstance();

      // Create the UI using data from the user properties.
      uiFactory.createUI(updateEventTransmitter, uiEventTransmitter);
      uiEventTransmitter.addCheckUpdateListener(this);
      uiEventTransmitter.addDownloadUpdateListener(this);
      uiEventTransmitter.addExecuteActionListener(this);
      uiEventTransmitter.addProxySettingsListener(this);
      uiEventTransmitter.addRunExeListener(this);
      uiEventTransmitter.addExitAppListener(this);

      // Notify everybody that the UI just started running.
      updateEventTransmitter.fireBeginUI(new BeginUIEvent(this, productUpdate.getAppProperties().getProductName()));
    }
    catch (InstantiationException e)
    {
      LogService.logError("Unable to instantiate the UI factory for the selected UI mode.");
      exit(e);
    }
    catch (IllegalAccessException e)
    {
      LogService.logError("Unable to instantiate the UI factory for the selected UI mode.");
      exit(e);
    }
    catch (ClassNotFoundException e)
    {
      LogService.logError("Unable to find the UI factory class for the selected UI mode.");
      exit(e);
    }
  }


  /**
   * This method is called when User Interface requests to check for updates.
   * This method will throw the appropriate events according to the outcome.
   *
   * @param event    The check update event.
   */
  public void checkUpdate(CheckUpdateEvent event)
  {
    new CheckUpdateThread(this).start();
  }

  final void checkUpdate()
    {
    // Notify that the check update action just started running.
    notifyActionStarted();

    // Intimate that the process of checking the update is in progress.
    updateEventTransmitter.fireCheckingUpdateConnecting(
      new CheckingUdEvent(
        this,
        0,
        productUpdate.getAppProperties().getProductName()));

    Exception theException = null;
    try
    {
      // Check for an update of the PowerUpdate client itself.
      if (!clientUpdate.isExecutionCancelled())
      {
        if (checkClientUpdate()) {
          reporter.reportSuccess(getCheckUpdateCTN(update));
        }
        else {
          // Check for an update of the actual product.
          if (!clientUpdate.isExecutionCancelled() && !productUpdate.isExecutionCancelled()) {
            checkProductUpdate();

            // Report the success of the update check.
            reporter.reportSuccess(getCheckUpdateCTN(update));
          }
        }
      }

      // The user decided to cancel the check for updates process.
      // Set the exit code to user-cancelled.
      if (clientUpdate.isExecutionCancelled() || productUpdate.isExecutionCancelled())
      {
        exitCode = EXIT_CODE_USER_CANCELLED;
      }
    }
    catch (ConnectException e)
    {
      theException = e;
      LogService.logError("The following server is down: "+e.getMessage());
      updateEventTransmitter.fireCannotConnect(
        new CannotConnectZGEvent(
          this,
          CannotConnectZGEvent.CANNOT_CONNECT_SERVER_DOWN,
          getProxySettings()));
    }
    catch (SocketException e)
    {
      theException = e;
      notifyNetworkError(e.getMessage(), true);
    }
    catch (UnknownHostException e)
    {
      theException = e;
      notifyNetworkError(e.getMessage(), true);
    }
    catch (PropertyNotSetException e)
    {
      theException = e;
      notifyActionPropertyError(e.getPropertyName());
    }
    catch (IOException e)
    {
      theException = e;
      notifyFileError(e.getMessage());
    }
    // Something wrong has happened checking for updates.
    // Notify the user about it with an error popup window.
    catch (Exception e)
    {
      theException = e;
      notifyGenericError(e);
    }

    // Report the exception if any occurred.
    if (theException != null)
    {
      exitCode = EXIT_CODE_EXCEPTION_FAILURE;
      reporter.reportFailure(getCheckUpdateCTN(update), theException);
      DEBUG.PRINT_EXCEPTION(theException);
    }

    // Notify that the check update action just finished running.
    notifyActionFinished();
  }

  /**
   * This method intialized and returns the <code>ClientTaskNotification</code>
   * object with values provided by the <code>Update</code> object.
   *
   * @param  update  The update object to get the information from.
   * @return  The client task notification object with values filled up.
   */
  private ClientTaskNotification getCheckUpdateCTN(Update update)
  {
    ClientTaskNotification ctn = new ClientTaskNotification();
    ctn.setInstalledVersion(update.getAppProperties().getInstalledVersion());
    ctn.setLiveVersion(update.getUpdateProperties().getCurrentVersion());
    ctn.setTaskType(TaskType.CHECK_FOR_UPDATE);
    ctn.setUpdateMode(UpdateMode.LIVE);
    ctn.setProductCode(update.getAppProperties().getProductCode());
    return ctn;
  }

  private ClientTaskNotification getDownloadUpdateCTN()
  {
    ClientTaskNotification ctn = new ClientTaskNotification();
    ctn.setInstalledVersion(update.getAppProperties().getInstalledVersion());
    ctn.setLiveVersion(update.getUpdateProperties().getCurrentVersion());
    ctn.setTaskType(TaskType.UPDATE);
    ctn.setUpdateMode(UpdateMode.LIVE);
    ctn.setProductCode(productUpdate.getAppProperties().getProductCode());
    return ctn;
  }

  private void notifyUpdateCheck()
  {
    new ClientTaskNotification();
  }

  public void downloadUpdate(DownloadUpdateEvent event) {

    Thread thread = new ExecuteUpdateThread(this);
    thread.setPriority(Thread.MIN_PRIORITY);
    thread.start();
  }

  /**
   * This method is called when the User Interface requests to try the update again.
   */
  public void executeAction(ExecuteActionEvent event) {
    downloadUpdate(new DownloadUpdateEvent(this, 0));
  }

  /**
   * This method is called when User Interface requests to download an update.
   * This method will throw the appropriate events according to the outcome.
   */
  final void executeUpdate()
  {
    // Assert that the update object is properly defined.
    assertUpdateDefined();

    // Notify that the download update action just started running.
    notifyActionStarted();

    Reporter reporter = new Reporter(userProperties.getClientUniqueCode());

    Exception theException = null;
    exitCode = -1;
    try
    {
      // Load the updates from the server.
      update.execute();

      // Restore the original UI mode if in Product mode.
      if (update == productUpdate) {
        update.getAppProperties().setUIMode(originalUIMode);
      }

      // Save the update properties.
      update.saveAppProperties();

      // Create the whisper or silent flag file if in client mode.
      if ((update == clientUpdate) && appArgsParser.isCommandParsed(CMD_WHISPER)) {
        createEmptyFile(whisperFlagFile);
      }
      else if ((update == clientUpdate) && appArgsParser.isCommandParsed(CMD_SILENT)) {
        createEmptyFile(silentFlagFile);
      }
    }
    catch (ConnectException e)
    {
      theException = e;
      updateEventTransmitter.fireCannotConnect(
        new CannotConnectDevEvent(this,
          2,
          getContactInfo(update)));
    }
    catch (SocketException e)
    {
      theException = e;
      notifyNetworkError(e.getMessage(), false);
    }
    catch (UnknownHostException e)
    {
      theException = e;
      notifyNetworkError(e.getMessage(), false);
    }
    catch (IOException e)
    {
      theException = e;
      notifyFileError(e.getMessage());
    }
    catch (PropertyNotSetException e)
    {
      theException = e;

      notifyActionPropertyError(e.getPropertyName());
    }
    // Something wrong has happened checking for updates.
    // Notify the user about it with an error popup window.
    catch (Exception e)
    {
      theException = e;
      notifyGenericError(e);
    }

    // Report that the product has either passed or failed the update.
    if (exitCode == -1) {
      if (theException == null) {
        if (update.isExecutionCancelled()) {
          exitCode = EXIT_CODE_USER_CANCELLED;
        }
        else {
          exitCode = EXIT_CODE_SUCCESSFUL;
        }
        reporter.reportSuccess(getDownloadUpdateCTN());
      }
      else {
        exitCode = EXIT_CODE_EXCEPTION_FAILURE;
        reporter.reportFailure(getDownloadUpdateCTN(), theException);
      }
    }

    // Print the exception stack trace if one was thrown.
    if (theException != null)
    {
      DEBUG.PRINT_EXCEPTION(theException);
    }

    // Notify that the download update action just finished running.
    notifyActionFinished();
  }

  public void runExe(RunExeEvent event)
  {
    // Assert that the update object is properly defined.
    assertUpdateDefined();

    try
    {
      update.executeFile();

      // Allow the application to exit.
      event.setExitAllowed(true);
    }
    catch (ExecuteFileException e)
    {
      event.setExitAllowed(false);

      // Report that the exception threw an execute file exception.
      exitCode = EXIT_CODE_EXCEPTION_FAILURE;
      LogService.logError(e.getMessage());
      String errorMessage = "The following error has happened: \n\n"+e.getMessage();
      updateEventTransmitter.fireError(
        new ErrorEvent(
          this,
          errorMessage,
          getContactInfo(update)));
      reporter.reportFailure(getDownloadUpdateCTN(), e);
    }
  }


  /**
   * Notifies this client update object that the execution
   * of an action has just started.
   *
   * @see #notifyActionFinished
   */
  private synchronized void notifyActionStarted()
  {
    executingAction = true;
  }


  /**
   * Notifies this client update object that the execution
   * of an action has just finished.
   *
   * @see #notifyActionStarted
   */
  private synchronized void notifyActionFinished()
  {
    executingAction = false;
    notify();
  }


  private ProxySettings getProxySettings()
  {
    ProxySettings proxySettings = new ProxySettings();
    proxySettings.setUseHttpProxy(userProperties.getHttpProxyEnabled());
    proxySettings.setHttpAddress(userProperties.getHttpProxyHost());
    proxySettings.setHttpPort(userProperties.getHttpProxyPort());
    return proxySettings;
  }

  /**
   * Returns the contact information object for the given update object.
   * If the given update object is <code>null</code>, an empty contact
   * information object is returned instead.
   *
   * @param  update  The update object to get the information from.
   * @return  The contact information object to display in a messagebox.
   */
  private static ContactInfo getContactInfo(Update update)
  {
    ContactInfo contactInfo = new ContactInfo();
    if (update != null)
    {
      contactInfo.setCompanyName(update.getAppProperties().getCompanyName());
      contactInfo.setUrlString(update.getUpdateProperties().getSupportWebPage());
      contactInfo.setEmailAddress(update.getUpdateProperties().getSupportEmail());
      contactInfo.setPhoneNumber(update.getUpdateProperties().getSupportPhone());
    }
    return contactInfo;
  }


  /**
   * Returns the formatted error message for the given generic exception.
   * If no message could be extracted from the exception, a default one
   * is used instead.
   *
   * @param  e  The exception to get the information from.
   * @return  The formated error message.
   */
  private static String getGenericErrorMessage(Exception e)
  {
    String errorMessage = e.getMessage();
    if (errorMessage != null && errorMessage.trim().length() != 0) {
      errorMessage = "The following problem occurred: \n\n"+errorMessage;
    }
    else {
      errorMessage = "Some unexpected problem occurred.";
    }
    return errorMessage;
  }

  /**
   * This method is called when the proxy settings are changed on the UserInterface.
   * It stores the new proxy settings in the user properties, saves the properties
   * and then updates the system proxy settings accordingly.
   *
   * @param event    the proxy setting event.
   */
  public void proxySettingsChanged(ProxySettingsEvent event) {
    // Update the user properties with the new information.
    userProperties.updateProxySettings(event.getProxySettings());
    try {
      // Save the application properties.
      clientUpdate.saveAppProperties();
      productUpdate.saveAppProperties();
      userProperties.saveProperties(USER_PROP_FILE_NAME);
    }
    catch (IOException e) {
      notifyFileError(e.getMessage());
    }

    // Update the system proxy settings.
    updateSystemProxySettings();
  }

  /**
   * Receives an event indicating that the user requested to connect
   * to either PowerUpdate or a customer's server.
   *
   * @param  ce  The event object that describes this event.
   */
  public void connectionRequested(ConnectionEvent ce)
  {
    // Update the system proxy settings.
    updateSystemProxySettings();
  }

  public void exitApp(ExitAppEvent event) {
    // Force the exit if the application has not finished
    // within 30 seconds.
    exitTimer.setTimeOut(30000);
    exitTimer.addTimeExpiredListener(
      new TimeExpiredListener() {
        public void timeExpired(TimeExpiredEvent e) { 
          exit(exitCode);
        }
      }
    );
    exitTimer.start();
    // Request exit if a check for update is executing.
    if (update != null) {
      update.cancel();
    }
    new ExitThread(this).start();
  }


  /**
   * Checks for an update of the PowerUpdate client platform component.
   * If an update is found it will update the UI with the
   * appropriate messages.
   *
   * @throws Exception
   */
  private boolean checkClientUpdate()
    throws Exception
  {
    // Set PowerUpdate as the current update object.
    setCurrentUpdate(clientUpdate);

    // Set PowerUpdate as the target where the process of checking
    // the update is in progress.
    updateEventTransmitter.fireCheckingUpdatePowerUpdate(
      new CheckingUdEvent(
        this,
        1,
        productUpdate.getAppProperties().getProductName()));

    boolean updateAvailable = clientUpdate.check();

    if (updateAvailable)
    {
      // Notify the available update.
      updateEventTransmitter.fireUpdateAvailable(
        new UpdateAvailableEvent(
          this,
          clientUpdate.getAppProperties().getProductName(),
          clientUpdate.getUpdateProperties().getVersionDescription(),
          getContactInfo(clientUpdate)));
    }

    return updateAvailable;
  }


  /**
   * Checks for an update of the main product. If an update is found
   * it will update the UI with the appropriate messages.
   *
   * @throws Exception
   */
  private void checkProductUpdate()
    throws Exception
  {
    // Set the main product as the current update object.
    setCurrentUpdate(productUpdate);

    // Set the main product as the target where the process of checking
    // the update is in progress.
    updateEventTransmitter.fireCheckingUpdateProduct(
      new CheckingUdEvent(
        this,
        2,
        productUpdate.getAppProperties().getProductName()));

    boolean updateAvailable = productUpdate.check();

    DEBUG.PRINTLN("Update Available: "+updateAvailable);

    if (updateAvailable == true)
    {
      // Notify the available update.
      updateEventTransmitter.fireUpdateAvailable(
        new UpdateAvailableEvent(
          this,
          productUpdate.getAppProperties().getProductName(),
          productUpdate.getUpdateProperties().getVersionDescription(),
          getContactInfo(productUpdate)));
    }
    else
    {
      // Notify that no updates were available.
      updateEventTransmitter.fireUpdateNotAvailable(
        new UpdateNotAvailEvent(
          this,
          productUpdate.getAppProperties().getProductName(),
          getContactInfo(productUpdate)));
    }
  }

  /**
   * Sets the update object to be used in procedures
   * applicable only to either client or product updates.
   */
  private void setCurrentUpdate(Update update)
  {
    this.update = update;
  }


  /**
   * This method adds an internal update available listener.
   */
  private void setInternalUpdateAvailableListener()
  {
    // This code will launch the GUI when a new version has been found.
    // Otherwise, it will just exit.
    updateEventTransmitter.addUpdateAvailableListener(new UpdateAvailableListener() {
      public void updateAvailable(UpdateAvailableEvent e) {
        updateEventTransmitter.removeUpdateAvailableListener(this);
        UIMode savedUIMode = productUpdate.getAppProperties().getUIMode();
        productUpdate.getAppProperties().setUIMode(UIMode.AWT);
        initUI();
        productUpdate.getAppProperties().setUIMode(savedUIMode);
        updateEventTransmitter.fireUpdateAvailable(e);
      }
    });

    // If no update is available, this will exit the application.
    updateEventTransmitter.addUpdateNotAvailListener(new UpdateNotAvailListener() {
      public void updateNotAvailable(UpdateNotAvailEvent e) {
        exit(exitCode);
      }
    });
  }


  /**
   * Main body to instantiate and run the user interface code for the update.
   *
   * @param  args  The command-line arguments passed the application.
   */
  public static void main(String[] args)
  {
    printSystemProperties();

    // Create the update client. Pass to the update client object the
    // command-line arguments to be parsed and stored for internal use.
    UpdateClient updateClient = new UpdateClient();

    try
    {
      // Parse the application arguments.
      updateClient.parseAppArgs(args);

      // Execute the update according to the application arguments defined.
      updateClient.execute();
    }
    // Trap the MalformedAppArgsException and display an error log.
    catch (MalformedAppArgsException e)
    {
      String message = "Invalid command-line options were set: "+e.getMessage();
      System.out.println(message);
      LogService.logError(message);
      exit(EXIT_CODE_EXCEPTION_FAILURE);
    }
    // Report any unexpected exception thrown.
    catch (Exception e)
    {
      exit(e);
    }
  }


  /**
   * Displays a message and exits the application.
   *
   * @param exitCode  The exit code to send to the operating system.
   */
  static void exit(int exitCode)
  {
    LogService.logEvent("Application terminated with exit code: "+exitCode);

    // Terminate application.
    System.exit(exitCode);
  }

  /**
   * Displays an error message corresponding to the given exception
   * and exits the application.
   *
   * @param  e  The exception that was thrown.
   */
  private static void exit(Throwable e)
  {
    LogService.logError("Application terminated by an unhandled exception:");
    LogService.logError(e);
    exit(EXIT_CODE_EXCEPTION_FAILURE);
  }


  /**
   * Overrides properties according to the command arguments
   * passed by the user.
   *
   * @throws ItemNotDefinedException
   * @throws ItemNotParsedException
   */
  private void overrideProperties()
    throws ItemNotDefinedException, ItemNotParsedException
  {
    // HTTP proxy enabled.
    if (appArgsParser.isCommandParsed(CMD_HTTP_PROXY_ENABLED))
    {
      userProperties.setHttpProxyEnabled(new Boolean(true));
    }

    // HTTP proxy disabled.
    if (appArgsParser.isCommandParsed(CMD_HTTP_PROXY_DISABLED))
    {
      userProperties.setHttpProxyEnabled(new Boolean(false));
    }

    // HTTP proxy host.
    if (appArgsParser.isCommandParsed(CMD_HTTP_PROXY_HOST))
    {
      String httpProxyHost =
        appArgsParser.getCommandArgValue(CMD_HTTP_PROXY_HOST, ARG_HOST_ADDRESS);
      userProperties.setHttpProxyHost(httpProxyHost);
    }

    // HTTP proxy port.
    if (appArgsParser.isCommandParsed(CMD_HTTP_PROXY_PORT))
    {
      String httpProxyPort =
        appArgsParser.getCommandArgValue(CMD_HTTP_PROXY_PORT, ARG_PORT_NUMBER);
      userProperties.setHttpProxyPort(httpProxyPort);
    }

    // Backup the original UI mode.
    originalUIMode = productUpdate.getAppProperties().getUIMode();

    // Check if the product update should be running in whisper mode.
    if (whisperFlagFile.exists())
    {
      whisperFlagFile.delete();
      productUpdate.getAppProperties().setUIMode(UIMode.WHISPER);
    }

    // Otherwise, check if the product update should be running in silent mode.
    else if (silentFlagFile.exists())
    {
      silentFlagFile.delete();
      productUpdate.getAppProperties().setUIMode(UIMode.SILENT);
    }

    // Otherwise, check if the user specified the flag in the
    // explicitely from the command-line to launch whisper mode.
    else if (appArgsParser.isCommandParsed(CMD_WHISPER)) {
      productUpdate.getAppProperties().setUIMode(UIMode.WHISPER);
    }

    // Otherwise, check if the user specified the flag in the
    // explicitely from the command-line to launch silent mode.
    else if (appArgsParser.isCommandParsed(CMD_SILENT)) {
      productUpdate.getAppProperties().setUIMode(UIMode.SILENT);
    }
  }


  /**
   * Displays a network error message for the given server.
   *
   * @param  serverDomain  The server indentification where a
   *                       network problem has happened.
   */
  private void notifyNetworkError(String serverDomain, boolean allowRetry)
  {
    LogService.logError("Unable to access the network. Server: "+serverDomain);
    if (allowRetry) {
      updateEventTransmitter.fireCannotConnect(
        new CannotConnectZGEvent(
          this,
          CannotConnectZGEvent.CANNOT_CONNECT,
          getProxySettings()));
    }
    else {
      updateEventTransmitter.fireCannotConnect(
        new CannotConnectDevEvent(
          this,
          0,
          getContactInfo(update)));
    }
  }


  /**
   * Displays an error message for the given action property
   * that was left undefined.
   *
   * @param  propertyName  The name of the property that wasn't set.
   */
  private void notifyActionPropertyError(String propertyName)
  {
    String message = "The property of the custom decision or action wasn't set: "+propertyName;
    LogService.logError(message);
    updateEventTransmitter.fireError(
      new ErrorEvent(
        this,
        message,
        getContactInfo(update)));
  }


  /**
   * Displays an error message for the given file that
   * had an I/O failed operation.
   *
   * @param  specificMessage  The name of the file related to the error.
   */
  private void notifyFileError(String specificMessage)
  {
    LogService.logError(
      "Unable to perform file operation due to the following error: "
      +specificMessage);
    String errorMessage =
      "Possible causes may be:"
      +"\n- There is not enough disk space."
      +"\n- You do not have permissions to modify files."
      +"\n- The downloaded update files are missing or corrupted.";
    updateEventTransmitter.fireError(
      new ErrorEvent(
        this,
        errorMessage,
        getContactInfo(update)));
  }


  /**
   * Displays an error message for the given generic exception.
   *
   * @param  e  The exception to display the message for.
   */
  private void notifyGenericError(Exception e)
  {
    String initialMessage = "Unable to check for updates: ";
    if (e.getMessage() != null && !e.getMessage().equals(""))
    {
      LogService.logError(
        initialMessage+e.getMessage()+" ("+e.getClass().getName()+")");
    }
    else {
      LogService.logError(initialMessage+e.getClass().getName());
      e.printStackTrace();
    }
    updateEventTransmitter.fireError(
      new ErrorEvent(
        this,
        getGenericErrorMessage(e),
        getContactInfo(update)));
  }


  /**
   * Asserts that the update object is defined.
   */
  private void assertUpdateDefined()
  {
    Assertion.assertNotNull("There is no Update object defined to perform the update.", update);
  }


  /**
   * This method will print the system properties. This is helpful for testing
   * purposes.
   */
  private static void printSystemProperties()
  {
    System.err.println("Java System Properties");
    System.err.println("#--------------------------------------------------");
    PropertiesUtil.listProperties(System.err, System.getProperties());
    System.err.println("#--------------------------------------------------");
    System.err.println();
  }

  static void createEmptyFile(File file)
    {
    try
    {
      FileOutputStream fos =
        new FileOutputStream(file);
      try {
        fos.write(' ');
      }
      finally {
        fos.close();
      }
    }
    catch (IOException e) {
      ;
    }
  }
}
