/*
 * Holds the shared static state of a browser test run and the helpers around it. When the class
 * loads, it reads settings from an XML customization file, runs shell probes for log, database and
 * deployment layout, and configures the default TestNG instance. startSession picks a WebDriver
 * from the BROWSER setting and wraps it in a WebDriverBackedSelenium aimed at the configured IP.
 * It also prepares output folders and records the main window. isPortalActive then inspects the
 * page and tears the session down when it is unusable; closeBrowser and closeSelenium reset the
 * static fields so the next startSession builds a fresh session. setMethodState turns the failed
 * and failedAction flags into an AssertJUnit failure; other helpers read localized property files,
 * run database commands through a shell, and type into OS dialogs with java.awt.Robot.
 */
package com.Privibex;

import com.Privibex.enviroment.Browser;
import com.Privibex.enviroment.XmlManager;
import com.Privibex.listeners.MySuiteLIstener;
import com.Privibex.ssh.ExecCommandGetReply;
import com.Privibex.superscripts.Core;
import com.Privibex.superscripts.MyLogger;
import com.Privibex.superscripts.ReadPropertiesFiles;
import com.thoughtworks.selenium.Selenium;

import java.awt.AWTException;
import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;
import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebDriverBackedSelenium;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeDriverService;
import org.openqa.selenium.firefox.FirefoxDriver;
import org.openqa.selenium.firefox.FirefoxProfile;
import org.openqa.selenium.firefox.internal.ProfilesIni;
import org.openqa.selenium.htmlunit.HtmlUnitDriver;
import org.openqa.selenium.ie.InternetExplorerDriver;
import org.testng.AssertJUnit;
import org.testng.TestNG;
import org.testng.log4testng.Logger;
import org.testng.reporters.XMLReporter;
import org.uncommons.reportng.HTMLReporter;

/**
 * Every session field is static, so all instances and callers share one driver and one Selenium
 * wrapper at a time; instance methods only add the setMethodState checks and downloadfile.
 */
public class SeleniumWebdriver implements SeleniumPropertiesLibrary{
	
	public static Robot robot;
	/**
	 * Assigned by startSession when it builds a session and set back to null by closeSelenium, so
	 * it is non-null only while a session is open.
	 */
	public static WebDriver driver;
        protected MyLogger classMethodLogger = new MyLogger(true);
	protected MyLogger methodLogger = new MyLogger();
	/**
	 * A null value means no session: startSession builds a browser only when this is null, and
	 * otherwise reuses the open one and just rechecks the portal.
	 */
	public static Selenium selenium;
	/**
	 * Holds what Core.getWindow returns at the end of session start; closeSelenium clears it.
	 */
	public static String Main = null;
        /**
         * Read and cleared by setMethodState, which fails the test method when it is true;
         * startSession and closeSelenium also reset it.
         */
        public static boolean failed = false;
	/**
	 * Counterpart of failed for actions; setMethodState reports it with an error line instead of a
	 * fail line, and the same places reset it.
	 */
	public static boolean failedAction = false;
	public static Boolean logged = false;
	public static int retriesTogetMainWinFocus = 1;
	public static int retriesToCloseWindows = 1;
	public static int windowsCounter = 0;
	public static List<String> windowsList = new ArrayList<String>();

	// Initialize variables depending on TEST SETTINGS
	public static String userName = System.getProperty("user.name");
	/**
	 * Must stay above envFileName: static fields initialize top to bottom, and getCustomizationXML
	 * reads both deploy and userName, so moving these below it would leave them null when it runs.
	 */
	public static String deploy = System.getProperty("os.name");
	/**
	 * Every getEnvVarValue call opens this file, so it has to be set before any field below that
	 * calls getEnvVarValue.
	 */
	public static String envFileName = getCustomizationXML();
	/**
	 * Filled in by initializeScreenshotsPath as the TestNG output directory plus a screenshots
	 * subfolder.
	 */
	public static String imagePath = "";
        /**
         * logs path on the local computer
         */
        public static String localLogPath  = "";
        /** path for the propertiesFile **/
	public static String readpropertiesPath = "";
	/** saves the keys and values of the used propertiesFile **/
	public static HashMap<String,String> propertiesKeys = new HashMap<String,String>();

/** logs path on application server **/
	public static String applicationServerLogPath = getlogDir();
	/** Returns db Environment (solidDB or MySQL) **/
	public static String DBEnvironment = getDBEnvironment();
	/**
	 * applicationServerLogPath, DBEnvironment and Solid_Dir each run a shell command through
	 * ExecCommandGetReply while the class loads; DBEnvironment and Solid_Dir then shape every
	 * dBcommand variant.
	 */
	public static String Solid_Dir = getSolidDir();

	// initialize tests
	public static String browser = getEnvVarValue("BROWSER");
	/**
	 * Stays empty until startSession reads FFProfile; an empty value means the default Firefox
	 * profile.
	 */
	public static String fireFoxProfile = "";
	
	/**
	 * getEnvVarValue throws a RuntimeException for a missing key, and here it runs inside static
	 * initialization, so one missing setting makes class initialization fail with
	 * ExceptionInInitializerError.
	 */
	public static String ip = getEnvVarValue("IP");
	/**
	 * speed and timeout are kept as strings because Selenium's setSpeed and setTimeout take
	 * strings.
	 */
	public static String speed = getEnvVarValue("SPEED");
	public static String timeout = getEnvVarValue("TIMEOUT");
	public static String locale = getEnvVarValue("Locale");
	public static String waitforpagetoload = getEnvVarValue("WAITFORPAGETOLOAD");
	public static String testTimeOut = getEnvVarValue("TESTTIMEOUT");
	/**
	 * Only the exact text "true" sends startSession(browser, ip) to the no-argument overload; any
	 * other value keeps the inline path.
	 */
	public static String enableXML = getEnvVarValue("Enabled");
	
	
	/**
	 * The lastGoTo fields are cleared on a successful logout in closeBrowser and again in
	 * closeSelenium.
	 */
	public static String lastGoTo_Path = null;
	public static String lastGoTo_Xpath = null; 
	public static String lastGoTo_id = null;
	public static Object [] lastClickArguments ={null,null};
	public static String lastClickMethod = null;
	
	/**
	 * Declared before the TestNG and exception-page fields because initializeTestNG logs through
	 * LOGGER during static initialization and would otherwise find it null.
	 */
	public static Logger LOGGER = Logger.getLogger(Logger.class);

	// Initialize TestNG
	public static TestNG testNG = SeleniumWebdriver.initializeTestNG();
	
	// Initialize HTML for exception screens
	public static boolean exceptionScreens = SeleniumWebdriver.initializeExceptionHtml();
	
	/**
	 * Uses the same grep probe as logDir and getSolidDir, so offboard here goes together with the
	 * first path choice in both of those.
	 */
	public static String deployment = getDeployment();
	
	// For LinkChecker
	public static String[] URLs = new String[50];
	public static String checkHelp = getEnvVarValue("CHECKHELP");
        public static int linkCounter = 0;
        
       /**
        * These come from the XML file at class load; printEnviromentInfos logs username and domain
        * but not userpwd.
        */
       public static String username =getEnvVarValue("AdminUser");
       public static String domain =getEnvVarValue("domain");
       public static String userpwd =getEnvVarValue("AdminPass");
	
	/**
	 * activates the selenium server which gets the instructions from selenium server and fowards them to the expected browser 
	 * opens the new portal 
	 * check if the portal is active after open and if not activates it
	 * !!!USE this command because it chose according to the XML file the method to initialize the selenium session
	 * @param browser
	 * @param ip
	 * @return
	 * @throws InterruptedException
	 */ 
	public static Selenium startSession(String browser, String ip) throws InterruptedException {
	    // When enableXML is "true" the browser and ip arguments are ignored and the static fields
	    // loaded from the XML file are used instead.
	    if (!enableXML.equals("true")) {
		// Clearing both flags here gives setMethodState a clean verdict for the new session, even
		// when an open session is reused.
		failed = false;
		failedAction = false;
		// An open session is kept as is; only isPortalActive runs on it below.
		if (selenium == null){
		    // Frame 0 of a new exception's stack trace is the current method, so this passes the
		    // name of this method to the trace logger.
		    MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName());
		  
		    // if there is an active session, deactivate it, closing its window
		    quitSession(); 
		    
		    // Initialize HTMLReporter to show correct HTML values
		    initReportNG();
		    
		    // Dispatch is on the exact string's hash code, and String hashes are case-sensitive,
		    // so a BROWSER value with different letter case reaches the default branch.
		    switch (browser.hashCode()) {
			    case 2017705626: //chrome
				{
				    /* The path to the ChromeDriver executable, build by invoking the builder's usingChromeDriverExecutable method. 
				     * Note executables set in this way must be executable, or creating a new instance of your driver will fail.
				     */
				    ChromeDriverService service = new ChromeDriverService.Builder()
					.usingChromeDriverExecutable(new File("path/to/my/chromedriver"))
					.usingAnyFreePort()
					.build();
				    // The Chrome driver is built on this service, which was given any free port;
				    // an IOException from start is swallowed and construction goes ahead.
				    try {
					service.start();
				    } catch (IOException e) {} 
				    driver = new ChromeDriver(service);
				    break;
				  }
			    case 2260136: //htmlunit
				{
				    HtmlUnitDriver htmldriver = new HtmlUnitDriver();
				    htmldriver.setJavascriptEnabled(true);  //run javascript
				    driver = htmldriver; 
				    break;
				}
			    case 2332: //ie
				{
					driver = new InternetExplorerDriver();
				    break;
				}
    			    case 815200953: //firefox
				{
				    // Get the FireFox profile (if any is specified in test.properties)
				    try{  fireFoxProfile = getEnvVarValue("FFProfile");	} catch (Exception ex) {}	
				    
				    // If FFProfile is missing, getEnvVarValue throws and the empty catch keeps the
				    // earlier value, which is empty on first use and selects the default profile
				    // here.
				    if (fireFoxProfile.equals("")) {
				    	driver = new FirefoxDriver(); 
				    } else {
				    	ProfilesIni allProfiles = new ProfilesIni();
				    	FirefoxProfile profile = allProfiles.getProfile(fireFoxProfile);
				    	driver = new FirefoxDriver(profile);
				    	LOGGER.trace("Firefox profile selected: " + fireFoxProfile);
				    }
				    break;
				}
    			default: 
			    {
				    // An unknown browser is logged without a screenshot and reported as
				    // InterruptedException, the same exception type callers get for a failed
				    // start.
				    MyLogger.resultErrornoScreenShot("The given BROWSER variable is not a known one!"); 
				    throw new  InterruptedException("ERROR!");
			    }
		    }
		    try {
			selenium = new WebDriverBackedSelenium(driver, "https://" + ip);
			selenium.open("/");
			selenium.setSpeed(speed);
			selenium.setTimeout(timeout);
			deleteCookies();
			// The three output folders are made only after the browser is up, and all of them sit
			// under TestNG's default output directory; writeToFile relies on readpropertiesPath
			// being set here.
			initializeScreenshotsPath();
			initializeLogsPath();
			initializePropertiesPath();
			Core.initWindows(driver);
			// Main is recorded last, after Core.initWindows has seen the new driver.
			Main = Core.getWindow(selenium,driver);
		    } catch (IllegalStateException ex) {
			System.out.println("ERROR : " + ex.toString());
			// closeBrowser tries to log out, quits the driver and resets all session fields
			// through closeSelenium before the error is rethrown.
			closeBrowser();
			throw new InterruptedException("ERROR : " + ex.toString());
		    }
		}
		// isPortalActive can tear the session down and set selenium to null, which is why the null
		// check follows it.
		isPortalActive();
		if (selenium == null) {
		    // Reaching this means the portal check reset the session, so the caller gets no usable
		    // Selenium.
		    throw new InterruptedException("ERROR : the portal at " + ip + " is not active!");
		}
	    }else{
		// start session of the selected mode of the XMLFIle
		startSession();
	    }
	    // The static field is returned, so every caller shares this one wrapper object.
	    return SeleniumWebdriver.selenium;
	}
	/**
	 * activates the selenium server which gets the instructions from selenium server and fowards them to the expected browser 
	 * opens the new portal 
	 * check if the portal is active after open and if not activates it
	 * !!!this command is complete overloaded for the above one 
	 * @return
	 * @throws InterruptedException
	 */
		public static Selenium startSession() throws InterruptedException {
			
			// Same steps as startSession(String, String), except that browser and ip always come
			// from the static fields loaded from the XML file.
			failed = false;
			failedAction = false;
			
			if (selenium == null){
			    MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName());
			    
			    // if there is an active session, deactivate it, closing its window
			    quitSession(); 
			    
			    // Initialize HTMLReporter to show correct HTML values
			    initReportNG();
			    
			    // The cases are listed in a different order than in the other overload, but
			    // matching is by value, so each browser gets the same driver.
			    switch (browser.hashCode()) {
				    case 2260136: //htmlunit
					{
					    HtmlUnitDriver htmldriver = new HtmlUnitDriver();
					    htmldriver.setJavascriptEnabled(true);  //run javascript
					    driver = htmldriver; 
					    break;
					}
				    case 2017705626: //chrome
				    	{
			  ChromeDriverService service = new ChromeDriverService.Builder()
			      .usingChromeDriverExecutable(new File("path/to/my/chromedriver"))
			      .usingAnyFreePort()
			      .build();
				try {
				service.start();
									} catch (IOException e) {} 
			  driver = new ChromeDriver(service);
			  break;
	    					}
				    case 815200953: //firefox
					{
					    // Get the FireFox profile (if any is specified in test.properties)
					    try{  fireFoxProfile = getEnvVarValue("FFProfile");	} catch (Exception ex) {}	
					    
					    if (fireFoxProfile.equals("")) {
					    		driver = new FirefoxDriver(); 
					    } else {
					    	ProfilesIni allProfiles = new ProfilesIni();
					    	FirefoxProfile profile = allProfiles.getProfile(fireFoxProfile);
					    	driver = new FirefoxDriver(profile);
					    	LOGGER.trace("Firefox profile selected: " + fireFoxProfile);
					    }
					    break;
					}
				    case 2332: //ie
					{
					    driver = new InternetExplorerDriver();
					    break;
					}
	
    				default: 
				    {
					    MyLogger.resultErrornoScreenShot("The given BROWSER variable is not a known one!"); 
					    throw new  InterruptedException("ERROR!");
				    }
			    }
			    try {
				selenium = new WebDriverBackedSelenium(driver, "https://" + ip);
				selenium.open("/");
				selenium.setSpeed(speed);
				selenium.setTimeout(timeout);
				deleteCookies();
				initializeScreenshotsPath();
				initializeLogsPath();
				initializePropertiesPath();
				Core.initWindows(driver);
				Main = Core.getWindow(selenium,driver);
			    } catch (IllegalStateException ex) {
				System.out.println("ERROR : " + ex.toString());
				closeBrowser();
				throw new InterruptedException("ERROR : " + ex.toString());
			    }
			}
			// As in the other overload, this check may reset the session, and the null test then
			// turns that into an exception.
			isPortalActive();
			if (selenium == null) {
			    throw new InterruptedException("ERROR : the portal at " + ip + " is not active!");
			}
			
			return SeleniumWebdriver.selenium;
		}
	/**
	 * Checks portal windows,
	 * if portal main cmp page is active (no more than 1 window)
	 * if the main portal page is partially loaded
	 * if there are more than one severals windows open
	 * @throws InterruptedException
	 */
	public static void isPortalActive() throws InterruptedException  {
		
		// The outcome depends on how many browser windows the driver reports: none, exactly one,
		// or more.
		LOGGER.trace("\tCheck Portal");
		
		try {
			// If driver is null, this throws a NullPointerException, which the catch below handles
			// by resetting the session.
			switch (driver.getWindowHandles().size()) {
				case 0:
				{
					LOGGER.info("\tCheck Portal : Portal main page not found");
					quitSession(); 
					closeBrowser();
					closeSelenium();
					break;
				}
				case 1:
				{
					// get main window focus
					S11_WindowHandlerHelper.getMainWindowFocus();
					// A page showing this registry error is not torn down; the server is restarted
					// and the page refreshed, so the session is kept.
					if(selenium.isTextPresent("Failed to find the Portlet Registry on portlet initialization")){
						LOGGER.info("\tCheck Portal : Portal Main page found, but not loaded properly");
						restartTomcat();
					}
					else if(selenium.isElementPresent("usernameInput")||selenium.isElementPresent("username")){
						LOGGER.info("\tCheck Portal : Portal Login Main page found");
						
					}
					else if(selenium.isElementPresent("CMPLogo")||selenium.isElementPresent("logo")){
						LOGGER.info("\tCheck Portal : Portal main page found ok ");
						
					}else{
						// When none of the three checks match, the session is torn down, and
						// startSession then throws because selenium is null.
						quitSession(); 
						closeBrowser();
						closeSelenium();
						break;
					}
					break;
				}
				default:
				{
					LOGGER.info("\tCheck Portal : Portal main page found, more windows found : " + driver.getWindowHandles().size());
					// Extra windows keep the session alive; only the extra windows are cleared.
					S11_WindowHandlerHelper.clearWindows();
					break;
				}
			}
		}
		catch (Exception ex) {
			// Any failure during the check resets the driver, wrapper and flags so the next
			// startSession starts over.
			LOGGER.info("\tCheck Portal : Portal main page failed to load");
			// Clean the window register
			quitSession();
			closeBrowser();
			closeSelenium();
		}
	}
	
	/**
	 * restarts the tomcat reload the portal partially loaded 
	 */
	public static void restartTomcat()
	{
		LOGGER.info("Restart tomcat");
		// Uses the no-argument ExecCommandGetReply, as the class-load probes do, to run the
		// restart command.
		ExecCommandGetReply execCommand = new ExecCommandGetReply();
		execCommand.execCmd("/etc/init.d/symphoniad restart TomcatServletContainer");
		try {
			LOGGER.info("Wait for 60 secs");
			// A fixed 60-second wait gives the server time to come back; if the sleep is
			// interrupted, the stack trace is printed and the refresh still runs.
			Thread.sleep(60000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		selenium.refresh();
		
	}
	
	/**
	 * logs the test environment settings
	 */
	public static void printEnviromentInfos(){
		// Logs the values resolved at class load; startSession does not call it, so it only runs
		// when a caller asks for it.
		LOGGER.info("\t** Initialize Selenium **");
		LOGGER.info("\tTest server : " + deploy);
		LOGGER.info("\tBrowser     : " + browser);
		LOGGER.info("\tIP address  : " + ip);
		LOGGER.info("\tDeployment  : " + deployment);
		LOGGER.info("\tDatabase    : " + DBEnvironment);
		LOGGER.info("\tLocale      : " + locale);
		LOGGER.info("\tSpeed       : " + speed);
		LOGGER.info("\tTimeout     : " + timeout);
		LOGGER.info("\tWait for    : " + waitforpagetoload);
		LOGGER.info("\tTest timeOut: " + testTimeOut);
		LOGGER.info("\tLogin \t   : " + username);
		LOGGER.info("\tDomain\t   : " + domain);
	}
	
	/**
	 * deletes all the cookies info
	 */
	public static void deleteCookies(){
		// Delete Cookies
		LOGGER.trace("\tDelete Cookies ");
		// Only cookies visible to the current page are deleted, which is the root page just opened
		// by startSession.
		selenium.deleteAllVisibleCookies();
	}
	
	/**
	 *initialize the HtmlReporter 
	 */
	public static void initReportNG(){
		// Disable escape characters for testNG report
		System.setProperty("org.uncommons.reportng.escape-output", "false");
		// Set as a JVM-wide system property on every session start, before any report is produced,
		// and read back only for the trace line.
		LOGGER.trace("\tDisable escape characters for testNG report : " + System.getProperty("org.uncommons.reportng.escape-output"));
	}
	
	/**
	 * log out and force to close the selenium browser
	 * @throws InterruptedException
	 */
	public static void closeBrowser() throws InterruptedException {
		// The stack-trace trick logs this method's own name.
		MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName());
		// Try to log out, up to 5 attempts
		for (int second = 0; second < 5; second++) { 
			try { 
				// Clicking the login element counts as a logout only when theButton appears
				// afterwards; then the lastGoTo fields are cleared and the loop ends.
				if (selenium.isElementPresent("login")) 
					{driver.findElement(By.id("login")).click(); 
					if (selenium.isElementPresent("theButton")) 
						{MyLogger.resultInfo("The Logout button was clicked and succeeded!");
						lastGoTo_Path = null;
						lastGoTo_Xpath = null;
						break;
					}
				}
				// Second way out: an anchor whose text is exactly Logout, confirmed when a Login
				// input appears.
				if (selenium.isElementPresent("//a[.='Logout']")) 
					{driver.findElement(By.xpath("//a[.='Logout']")).click(); 
					if (selenium.isElementPresent("//input[@value='Login']")) 
						{MyLogger.resultInfo("The Logout button was clicked and succeeded!");
						lastGoTo_Path = null;
						lastGoTo_Xpath = null;
						break;
					}
				}
			} catch (Exception e) {} 
		}
		// close driver and stop selenium
		try {driver.quit();	} catch (Exception ex) {}
		// quit and stop have separate try blocks, so a failed driver quit does not skip stopping
		// Selenium.
		try {selenium.stop(); } catch (Exception ex) {}
		
		// closeSelenium runs whether or not logout or quit worked, so the static session state is
		// always reset here.
		closeSelenium();
		MyLogger.resultInfo("The browser's session was quited!");
	}

	/**
	 * brute force method for closing the connection if all the other way fails
	 * @throws InterruptedException
	 */
	public static void closeSelenium() throws InterruptedException {
		MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName());
		// Clean the selenium register
		driver = null;
		// Nulling selenium is what makes the next startSession build a new browser; no browser
		// calls are made here, so this works even after the browser has died.
		selenium = null;
		Main = null;
		logged = false;
		failed = false;
		failedAction = false;
		lastGoTo_Path = null;
		lastGoTo_Xpath = null;
	}
	
	/**
	 * deterministically running kill process command for windows , linux dont need it
	 * @throws InterruptedException
	 */
	public static void quitSession() throws InterruptedException {
	    MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName());

	    // Runs only when os.name contains "Win"; join blocks until the Browser thread given the
	    // browser name has finished, and on other systems this method only logs.
	    if (deploy.contains("Win")) {
		try { 
		    Browser browserKill = new Browser(browser);
		    browserKill.start();
		    browserKill.join();
		} catch (Exception err) {
		    System.out.println(err.toString());
		}
	    }
	}
	/**
	 * call the setMethodState(String message) from the common library with empty string
	 */
	public void setMethodState() {
		// Passing "" means no extra message, because the overload prints the message only when it
		// is not equal to "".
		setMethodState("");
	}

	/**
	 *  At the end of the executed test method it has to called as the for each in the TestNGTestCase Class performs these actions:
	 	- Checks if some verification or actions have failed and fails the test method using assertFail following of course all the descriptive output messages that have been stored in the corresponding variables.
		!! ATTENTION: the best way is to call the method after a finished test case and to take automatically the failed state using the methods of the TestNG listener !!
	 * @param message
	 */
	public void setMethodState(String message) {
		// The method name is taken from stack frame 0 for the trace log.
		MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName());
		int ver = 0;
		int act = 0;
		// With both flags false, the method logs a pass and the final resets run.
		if (!failed && !failedAction) {
			MyLogger.resultPass("Verifications and Actions are completed without errors.");
		}
		else {
			// A failed verification is logged, the optional message is added, and the flag is
			// cleared before the assertion below.
			if (failed) {
				ver++;
				MyLogger.resultFailnoScreenShot("At least one failing verification was found. Please examine the results above!");
				if (!"".equals(message)) {
					MyLogger.resultFailnoScreenShot(message);
				}
				failed = false;
			}
			// A failed action is logged as an error, but the optional message is still written as
			// a fail line.
			if (failedAction) {
				act++;
				MyLogger.resultErrornoScreenShot("At least one failing action was found. Please examine the results above!");
				if (!"".equals(message)) {
					MyLogger.resultFailnoScreenShot(message);
				}
				failedAction = false;
			}
			// Each counter is 0 or 1, so exactly one of these three fail calls matches; for
			// example failed true and failedAction false gives ver 1 and act 0, which means
			// verification errors.
			if (ver == 1 && act == 0) {
				AssertJUnit.fail("The test method was failed with verification errors");
			}
			if (ver == 0 && act == 1) {
				AssertJUnit.fail("The test method was failed with action errors");
			}
			if (ver == 1 && act == 1) {
				AssertJUnit.fail("The test method was failed with verification & action errors");
			}
		}
		// AssertJUnit.fail throws, so these resets and the Core.reexecutedClick reset run only on
		// the passing path; on failure the flags were already cleared inside the branches.
		failed = false;
		failedAction = false;
		Core.reexecutedClick = 0;
	}
	
	/**
	 * Read one line from the the specific customization.xml File
	 * @param EnvVarName
	 * @return
	 * @throws RuntimeException
	 */
	 public static String getEnvVarValue(String EnvVarName)
	 				throws RuntimeException{
		// A new XmlManager reads the file on every call, so each lookup opens envFileName again.
		XmlManager manager = null;
		File myFile = new File(envFileName);
		String ErrText = "", VarValue = "";
		
		try{
			// A missing file is reported with its path, then wrapped again by the catch below.
			if (!(myFile.exists()))
			{

				ErrText = "XML file \"" + envFileName + "\" does'nt exist";
				throw new RuntimeException(ErrText);
			}
			
			
			try {
				manager = new XmlManager(myFile);
				VarValue = manager.getProperty(EnvVarName);
				
			} catch (IOException e) {
				ErrText = "ERROR: xml file '" + envFileName +
					 	"' couldn't be openend";
				throw new RuntimeException(ErrText + "\n" + e);
			}	
			
			// A null from getProperty is turned into the literal "null", and the next check
			// reports it as a missing variable.
			if(VarValue == null) VarValue = "null";
			if(VarValue == "null")
			{
				throw new RuntimeException("ERROR: no value for variable: '"+EnvVarName+
						" 'found " + "in xml file: '" + envFileName + "'");
				} 
	
			return VarValue;
		}
		catch (RuntimeException e){
			// Every failure leaves as a RuntimeException whose message starts with this prefix and
			// contains the inner exception's text, so errors thrown above are wrapped once more.
			throw new RuntimeException("RuntimeException caugth in getEnvVarValue : " +
					e);
		}
		catch (Throwable e){
			throw new RuntimeException("Throwable caugth in getEnvVarValue : " +
					e);
		}
	 }
	 /**
	  * configures the default TestNG instance and its listeners
	  * @return
	  */
	public static TestNG initializeTestNG() {
		// Each setting below is applied to TestNG.getDefault(), the shared default instance, so
		// the settings affect every use of that instance, not just the testNG field.
		LOGGER.info("\t** Initialize TestNG **");
		TestNG.getDefault().setPreserveOrder(true);
		TestNG.getDefault().setRandomizeSuites(false);
		// With the default listeners off, only the three listener classes registered below produce
		// reports.
		TestNG.getDefault().setUseDefaultListeners(false);
		TestNG.getDefault().setJUnit(false);
		List<Class> classes = new ArrayList<Class>();
		@SuppressWarnings("rawtypes")
		Class xmlReporterClass = XMLReporter.class;
		@SuppressWarnings("rawtypes")
		Class suiteListenerClass = MySuiteLIstener.class;
		@SuppressWarnings("rawtypes")
		Class htmlReporterClass = HTMLReporter.class;
		classes.add(xmlReporterClass);
		classes.add(suiteListenerClass);
		classes.add(htmlReporterClass);
		// The list order is XML reporter, suite listener, then HTML reporter, and the same order
		// is logged below.
		TestNG.getDefault().setListenerClasses(classes);
			LOGGER.info("\tOutput Directory : " + TestNG.getDefault().getOutputDirectory());
			LOGGER.info("\tPreserve Order   : true");
			LOGGER.info("\tRandomize Suites : false");
			LOGGER.info("\tSet JUnit        : false");
			LOGGER.info("\tUseDefaultListeners : false");
		LOGGER.info("\tUse Listener \t    : " + xmlReporterClass.getName());
		LOGGER.info("\tUse Listener \t    : " + suiteListenerClass.getName());
		LOGGER.info("\tUse Listener \t    : " + htmlReporterClass.getName());
		// Returns the default instance itself, so the testNG field and TestNG.getDefault() are the
		// same object.
		return TestNG.getDefault();
	}
	/**
	 * Initialize an HTML readable file
	 * @return
	 */
	public static boolean initializeExceptionHtml(){
		// Runs at class load, after initializeTestNG, and makes the TestNG output directory if it
		// is missing.
		String Path =TestNG.getDefault().getOutputDirectory();
		File exc = new File(Path);
		exc.mkdirs();
		exc = new File(Path + System.getProperty("file.separator") + "exceptionPopUps.html");
		boolean exists = exc.exists();
		
		FileWriter file = null;
		BufferedWriter out = null;
		
		try{
			// The page is rebuilt on every class load, so content left from an earlier run is
			// dropped.
			if(exists){exc.delete();}
			
			file = new FileWriter(Path + System.getProperty("file.separator") + "exceptionPopUps.html");
			 out = new BufferedWriter(file);				
	        
			out.write("<html>\n");
			out.write("<head>\n");
			out.write("<title>Screens with unexpected errors!</title>\n");
			out.write("<link href=\"style/reportng.css\" rel=\"stylesheet\" type=\"text/css\" />\n");
			out.write("<script type=\"text/javascript\" src=\"js/files.js\"></script>\n");
			out.write("</head>\n");
			out.write("<h2>Screens with unexpected errors!</h2>\n");
			// Only the head, links to the report stylesheet and script, and a heading are written
			// here.
			out.close();
	
		}catch (IOException e){ }
		
		// Returns true even when writing failed, because the IOException is swallowed.
		return true;
	}
	public static void initializeScreenshotsPath() {
	    
		// imagePath first holds the output directory and then has screenshots appended to it; a
		// false result from mkdirs or mkdir just means the folder already existed, and only the
		// trace line is skipped.
		imagePath = TestNG.getDefault().getOutputDirectory();
		LOGGER.trace("\tInitialize Screen shot path");
		
		boolean success = (new File(imagePath)).mkdirs();
	    	if (success) {
	    		LOGGER.trace("\tDirectory: " + imagePath + " created");
	        }
		
		imagePath = imagePath + System.getProperty("file.separator") +  "screenshots";
		
		 success = (new File(imagePath)).mkdir();
	    	if (success) {
	    		LOGGER.trace("\tDirectory: " + imagePath + " created");
	        }
	  }
        
        public static void initializeLogsPath(){
            // Sets localLogPath to the output directory plus Logs and creates it when missing.
            localLogPath = TestNG.getDefault().getOutputDirectory() + System.getProperty("file.separator") + "Logs";
            boolean success = (new File(localLogPath)).mkdirs();
	    	if (success) {
	    		LOGGER.trace("\tDirectory: " + localLogPath + " created");
	    	}
        }

		public static void initializePropertiesPath() {
            // writeToFile builds its folders under readpropertiesPath, so property text is written
            // under the output directory only after startSession has run this.
            readpropertiesPath = TestNG.getDefault().getOutputDirectory() + System.getProperty("file.separator") + "properties";
            boolean success = (new File(readpropertiesPath)).mkdirs();
	    	if (success) {
	    		LOGGER.trace("\tDirectory: " + readpropertiesPath + " created");
	    	}
        }
		
		/**
		 * Returns logDir() unchanged, so each call runs its shell probe again.
		 */
		public static String getlogDir(){
		    return logDir();
		}
		
		/**
		 * read data from the application properties file 
		 * @param propertyFile
		 * @param key
		 * @return
		 */
		public static String readproperties(String propertyFile, String key) {
                // The file name is propertyFile + "_" + locale + ".properties"; for example
                // propertyFile "app\labels" with locale "en" reads app\labels_en.properties. The
                // trimmed value is recorded through checkwriteToFile, then HTML entities are
                // decoded, so "&amp;" comes back as "&". A missing file is logged as an error and
                // null is returned.
                String text ="";
	     try {
			text = ReadPropertiesFiles.ReadPropertiesfiles(propertyFile + "_" +locale+ ".properties", key).trim();
			checkwriteToFile(propertyFile,key,text);
			
		} catch (IOException ex) {
			MyLogger.resultError("File not found : " + ex);
			return null;
		}
	     return StringEscapeUtils.unescapeHtml(text);
		}
		
		/**
		 * read data from the application properties file , advance version with arguments support
		 * @param propertyFile
		 * @param key
		 * @return
		 */
		public static String readproperties(String propertyFile, String key,String []args) {
                String text ="";
	     try {
			// Same as the two-argument form, but the args array is handed to the multiple-argument
			// reader before trimming, recording and unescaping.
			text = ReadPropertiesFiles.ReadPropertiesFileswithArgmnts_multiple(propertyFile + "_" +locale+ ".properties", key,args).trim();
			checkwriteToFile(propertyFile,key,text);
		} catch (IOException ex) {
			MyLogger.resultError("File not found : "+ex);
			return null;
		}
	     return StringEscapeUtils.unescapeHtml(text);
		}
		
		/**
		 * write to a variable the in text format the property to compare it later on the browser
		 * @param file
		 * @param key
		 * @param text
		 */
		public static void checkwriteToFile(String file,String key,String text){
			
			
			// The map key is file and key joined together, and the first call always writes
			// because the map starts out empty.
			if(propertiesKeys.isEmpty()){
				propertiesKeys.put(file + key, key);
				writeToFile(file, key, text);
			}else{
				boolean notfound=false, found=false;
				// found becomes true if any recorded entry matches; for example, after "a\bX" is
				// recorded, a call for "a\bY" writes once, and a second "a\bX" call is skipped.
				// This keeps each pair to one written line per run.
				for (Map.Entry<String, String> pair : propertiesKeys.entrySet())
				   {
					if(!pair.getKey().equals(file + key)){
						notfound = true;
						}else found = true;
					
				   }
				if(notfound&&!found) {
					propertiesKeys.put(file + key, key); 
					writeToFile(file, key, text);
					}
			}
			
		}
		
		/**
		 * used by the upper method to write the properties in the file
		 * @param file
		 * @param key
		 * @param text
		 */
		public static void writeToFile(String file,String key,String text){
			
			try{
				// The text before the first backslash becomes a subfolder under
				// readpropertiesPath, and the rest plus "_" + locale + ".properties" becomes the
				// file name; for example "portal\messages" with locale "de" writes
				// portal/messages_de.properties. Without a backslash, substring(0, -1) throws, the
				// catch prints the error, and nothing is written.
				String fileNamePath = file.substring(0,file.indexOf("\\"));
				String filePathName = readpropertiesPath + System.getProperty("file.separator") + fileNamePath;
				new File(filePathName).mkdirs();
				
				String fileName = file.substring(file.indexOf("\\")+1, file.length()) +  "_" +locale+ ".properties";
				// Create file 
				FileWriter fstream = new FileWriter(filePathName + System.getProperty("file.separator") + fileName , true);
				BufferedWriter out = new BufferedWriter(fstream);
				out.write(key + "=" + text + "\n");
				//Close the output stream
				out.close();
			}catch (Exception e){//Catch exception if any
				System.err.println("Error: " + e.getMessage());
			}
	
		}
		
	 /**
	  * Detect the location of the customization.xml file	
	  * will be setup in the environment variable of the PC of operation system (not failsafe)
	  * if its on the linux our windows mode (modehardcoded)
	  * @return
	  */
	 public static String getCustomizationXML() {
		 // Selection is by os.name text: any value containing "Win" other than exactly "Windows 7"
		 // (for example "Windows 10") uses the Documents and Settings path, "Windows 7" uses the
		 // Users path, and everything else uses /selenium/customization.xml.
		 if (deploy.contains("Win") && !deploy.equals("Windows 7")) {
			 	return "C:" + System.getProperty("file.separator") + "Documents and Settings" + System.getProperty("file.separator") + userName + System.getProperty("file.separator") + "customization.xml";
		 		} else if (deploy.equals("Windows 7")) {
		 			return "C:" + System.getProperty("file.separator") + "Users" + System.getProperty("file.separator") + userName + System.getProperty("file.separator") + "customization.xml";
		 	} else {
		 		return System.getProperty("file.separator") + "selenium" + System.getProperty("file.separator") + "customization.xml";
		 	}
	 	}
	 
	 /**
	  * call the setMethodState_Assistant(String message) from the common library with empty string
	  */
	 public void setMethodState_Assistant() {
			// Passes "" so the overload adds no extra message.
			setMethodState_Assistant("");
		}

	 
	 /**
	  * Same checks, messages, assertion choice and resets as setMethodState(String), including
	  * zeroing Core.reexecutedClick only on the passing path.
	  */
	 public void setMethodState_Assistant(String message) {
		 MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName());
		 int ver = 0;
		 int act = 0;
		 if (!failed && !failedAction) {
			 MyLogger.resultPass("Verifications and Actions are completed without errors.");
		 }
		 else {
			 if (failed) {
				 ver++;
				 MyLogger.resultFailnoScreenShot("At least one failing verification was found. Please examine the results above!");
				 if (!"".equals(message)) {
					 MyLogger.resultFailnoScreenShot(message);
				 }
				 
				 failed = false;
			 }
			 if (failedAction) {
				 act++;
				 MyLogger.resultErrornoScreenShot("At least one failing action was found. Please examine the results above!");
				 if (!"".equals(message)) {
					 MyLogger.resultFailnoScreenShot(message);
				 }
				 failedAction = false;
			 }
			 if (ver == 1 && act == 0) {
				 AssertJUnit.fail("The test method was failed with verification errors");
			 }
			 if (ver == 0 && act == 1) {
				 AssertJUnit.fail("The test method was failed with action errors");
			 }
			 if (ver == 1 && act == 1) {
				 AssertJUnit.fail("The test method was failed with verification & action errors");
			 }
		 }
		 failed = false;
		 failedAction = false;
		 Core.reexecutedClick = 0;
	 }
		/**
		 * downloads the given file name
		 * @param fileName
		 */
		public void downloadfile(String fileName){
			// The file is saved into the TestNG output directory, which is then checked for the
			// file.
			String pathSaveTo =TestNG.getDefault().getOutputDirectory();
			LOGGER.trace("\tSave file\tfileName : " + fileName + "\tpath : " + pathSaveTo);
			try {
   				// open up dialog
				Robot robot = new Robot();
				// Waits one second before sending Alt+S to the focused dialog, then types the full
				// target path, then sends Alt+S again to confirm.
				robot.delay(1000);
				robot.keyPress(KeyEvent.VK_ALT);
				robot.keyPress(KeyEvent.VK_S);
				robot.keyRelease(KeyEvent.VK_S);
				robot.keyRelease(KeyEvent.VK_ALT);
				
				// write the link
				type(pathSaveTo + "\\" + fileName, robot);
				
		        // confirm the save dialog
		        robot.keyPress(KeyEvent.VK_ALT);
				robot.keyPress(KeyEvent.VK_S);
				robot.keyRelease(KeyEvent.VK_S);
				robot.keyRelease(KeyEvent.VK_ALT);
				
				// A fixed two-second wait is the only pause before the file's existence decides
				// pass or fail.
				Thread.sleep(2000);

				System.out.println("\tVerify if file saved ->" + pathSaveTo + "\\" + fileName);
				File file = new File(pathSaveTo  + "\\" + fileName);

				boolean exists = file.exists();

				if (!exists) {
					MyLogger.resultFail("the file or directory you are searching does not exist : " + exists);
				} else { 
					MyLogger.resultPass("the file or directory you are searching does exist : " + exists);
				}
			} catch (AWTException e) {
				MyLogger.resultFail("the file " + fileName + " could not be saved: " + e);
			} catch (InterruptedException ex) {
				MyLogger.resultFail("the file " + fileName + " could not be saved: " + ex);
			}
		}
		/**
		 * deterministically get the source log file from the os type 
		 * @return
		 */
		public static String logDir () {
			ExecCommandGetReply executeCommand = new ExecCommandGetReply();
			// The test is a substring match for the character 0 anywhere in the grep output, not a
			// parse of the value; an empty reply selects "/log/".
			String content = executeCommand.execCmd("grep SI_IS_HP8K= /etc/sysconfig/examplecorp/symphonia");
			if (content.contains("0"))
				return "/var/examplecorp/common/log/";
			else 
				return "/log/";
		}
                
		public static String getDBEnvironment () {
			ExecCommandGetReply executeCommand = new ExecCommandGetReply();
			// Any reply containing "solid" selects "solid"; an empty or other reply selects
			// "MySQL".
			String content = executeCommand.execCmd("rpm -qa | grep solid");
			if (content.contains("solid"))
				return "solid";
			else 
				return "MySQL";
		}
		
		public static String getSolidDir () {
			ExecCommandGetReply executeCommand = new ExecCommandGetReply();
			// Same probe and test as logDir; each returned path ends with "/", so appending
			// "solsql" gives the client path.
			String content = executeCommand.execCmd("grep SI_IS_HP8K= /etc/sysconfig/examplecorp/symphonia");
			if (content.contains("0"))
				return "/opt/examplecorp/solid/bin/";
			else 
				return "/opt/solid/bin/";
		}
		
		public static String dBcommand(String schema, String command) {
			String [] replyNew = null;
			ExecCommandGetReply executeCommand = new ExecCommandGetReply();
			String dBcommand = "";
			
			// schema and command are placed as they are inside the echoed statement text, which is
			// piped into the database client chosen by DBEnvironment.
			if (DBEnvironment.equals("solid")) {
				dBcommand = "echo \"set catalog opensoa;SET schema " + schema + 
				";" + command + ";commit work;\" | " + Solid_Dir + "solsql \"tcp 16760\" dba DB_PASSWORD";  
			}
			else {
				dBcommand = "echo \"use " + schema + ";" + command + ";\" | /usr/bin/mysql -A mysql -u root -pDB_PASSWORD";
			}
			String reply = executeCommand.execCmd(dBcommand);
			// An empty reply is returned as "". For MySQL, line index 1 of a non-empty reply is
			// returned, and a one-line reply throws ArrayIndexOutOfBoundsException. For "solid",
			// line index 12 is returned when the reply has more than 12 lines, with "0 rows
			// fetched." mapped to "0"; a shorter reply is returned whole.
			if (! reply.equals("")) {
				replyNew = reply.split("\n");
				
				if (! DBEnvironment.equals("solid")) {
					return replyNew[1];
				}
				else {
					if (replyNew.length > 12) {
						if (! replyNew[12].equals("0 rows fetched."))
							return replyNew[12];
						else
							return "0";
					}
				}
			}
			return reply;
		}
		
		/**
		 * get the complete  db command 
		 * @param schema
		 * @param command
		 * @return
		 */
		public static String dBcommand_returnAll(String schema, String command) {
			// Builds the same command as dBcommand(schema, command) but returns the raw reply
			// without picking any line.
			ExecCommandGetReply executeCommand = new ExecCommandGetReply();
			String dBcommand = "";
			
			if (DBEnvironment.equals("solid")) {
				dBcommand = "echo \"set catalog opensoa;SET schema " + schema + 
				";" + command + ";commit work;\" | " + Solid_Dir + "solsql \"tcp 16760\" dba DB_PASSWORD";  
			}
			else {
				dBcommand = "echo \"use " + schema + ";" + command + ";\" | /usr/bin/mysql -A mysql -u root -pDB_PASSWORD";
			}
			return executeCommand.execCmd(dBcommand);
		}

		public static String dBcommand(String schema, String command, String ip, String user, String passwd) {
			String [] replyNew = null;
			// Runs the command through the ExecCommandGetReply built with ip, user and passwd, and
			// then parses the reply the same way as the two-argument form.
			ExecCommandGetReply executeCommand = new ExecCommandGetReply(ip,user,passwd);
			String dBcommand = "";
			
			if (DBEnvironment.equals("solid")) {
				dBcommand = "echo \"set catalog opensoa;SET schema " + schema + 
				";" + command + ";commit work;\" | " + Solid_Dir + "solsql \"tcp 16760\" dba DB_PASSWORD";  
			}
			else {
				dBcommand = "echo \"use " + schema + ";" + command + ";\" | /usr/bin/mysql -A mysql -u root -pDB_PASSWORD";
			}
			String reply = executeCommand.execCmd(dBcommand);
			if (! reply.equals("")) {
				replyNew = reply.split("\n");
				
				if (DBEnvironment.equals("solid")) {
					if (replyNew.length <= 12)
						return reply;
					if (! replyNew[12].equals("0 rows fetched."))
						return replyNew[12];
					else
						return "0";
				}
				else {
					return replyNew[1];
				}
			}
			return reply;
		}

		public static String[] dBcommand(String catalog, String schema, String command, String ip, String user, String passwd) {
			String [] replyNew = null;
			ExecCommandGetReply executeCommand = new ExecCommandGetReply(ip,user,passwd);
			String dBcommand = "";
			
			if (DBEnvironment.equals("solid")) {
				// catalog takes the place of the fixed word after "set"; the reply is split into
				// lines, or null is returned when it is empty.
				dBcommand = "echo \"set " + catalog + " opensoa;SET schema " + schema + 
				";" + command + ";commit work;\" | " + Solid_Dir + "solsql \"tcp 16760\" dba DB_PASSWORD";  
			}
			else {
				dBcommand = "echo \"use " + schema + ";" + command + ";\" | /usr/bin/mysql -A mysql -u root -pDB_PASSWORD";
			}
			String reply = executeCommand.execCmd(dBcommand);
			if (! reply.equals("")) {
				replyNew = reply.split("\n");
			}
			return replyNew;
		}

		public static String[] dBcommand(String command, String Serverip, String user, String passwd) {
			String dBcommand = "";
			String [] replyNew = null;
			
			if (DBEnvironment.equals("solid")) {
				// This form takes no schema: the "solid" branch runs the statement with -e from
				// the fixed /opt/solid/bin/ path rather than Solid_Dir. The reply is logged, null
				// is returned for an empty reply, and otherwise its lines are returned.
				dBcommand = "/opt/solid/bin/solsql -e \"" + command + 
				"\" \"tcp 16760\" dba DB_PASSWORD";
			}
			else {
				dBcommand = "echo \"" + command + ";\" | /usr/bin/mysql -A mysql -u root -pDB_PASSWORD";
			}
			ExecCommandGetReply executeCommand = new ExecCommandGetReply(Serverip,user,passwd);
			String reply = executeCommand.execCmd(dBcommand);
			MyLogger.resultInfo(reply);
			if (! reply.equals("")) {
				replyNew = reply.split("\n");
			}

			else {
				return null;
			}
			return replyNew;
		}

		/**
		 * returns if the enviroment is off board or onboard
		 * @return
		 */
		public static String getDeployment() {
			ExecCommandGetReply executeCommand = new ExecCommandGetReply();
			// Same probe and test as logDir; a reply containing 0 means "offboard".
			String content = executeCommand.execCmd("grep SI_IS_HP8K= /etc/sysconfig/examplecorp/symphonia");
			if (content.contains("0"))
				return "offboard";
			else 
				return "onboard";
		}
		
		public static void type(CharSequence characters, Robot robot) {
		    // Characters are typed one by one, so an unsupported character stops the typing
		    // partway.
		    int length = characters.length();
		    for (int i = 0; i < length; i++) {
		      char character = characters.charAt(i);
		      type(character, robot);
		    }
		  }
		  
		  /**
		   * Upper-case letters press the same key as lower case, with no Shift held, so they come
		   * out as whatever that key gives unshifted; only ':' and '_' use Shift.
		   */
		  private static void type(char character, Robot robot) {
		    switch (character) {
		    case 'a': robot.keyPress(KeyEvent.VK_A); robot.keyRelease(KeyEvent.VK_A); break;
		    case 'b': robot.keyPress(KeyEvent.VK_B); robot.keyRelease(KeyEvent.VK_B); break;
		    case 'c': robot.keyPress(KeyEvent.VK_C); robot.keyRelease(KeyEvent.VK_C); break;
		    case 'd': robot.keyPress(KeyEvent.VK_D); robot.keyRelease(KeyEvent.VK_D); break;
		    case 'e': robot.keyPress(KeyEvent.VK_E); robot.keyRelease(KeyEvent.VK_E); break;
		    case 'f': robot.keyPress(KeyEvent.VK_F); robot.keyRelease(KeyEvent.VK_F); break;
		    case 'g': robot.keyPress(KeyEvent.VK_G); robot.keyRelease(KeyEvent.VK_G); break;
		    case 'h': robot.keyPress(KeyEvent.VK_H); robot.keyRelease(KeyEvent.VK_H); break;
		    case 'i': robot.keyPress(KeyEvent.VK_I); robot.keyRelease(KeyEvent.VK_I); break;
		    case 'j': robot.keyPress(KeyEvent.VK_J); robot.keyRelease(KeyEvent.VK_J); break;
		    case 'k': robot.keyPress(KeyEvent.VK_K); robot.keyRelease(KeyEvent.VK_K); break;
		    case 'l': robot.keyPress(KeyEvent.VK_L); robot.keyRelease(KeyEvent.VK_L); break;
		    case 'm': robot.keyPress(KeyEvent.VK_M); robot.keyRelease(KeyEvent.VK_M); break;
		    case 'n': robot.keyPress(KeyEvent.VK_N); robot.keyRelease(KeyEvent.VK_N); break;
		    case 'o': robot.keyPress(KeyEvent.VK_O); robot.keyRelease(KeyEvent.VK_O); break;
		    case 'p': robot.keyPress(KeyEvent.VK_P); robot.keyRelease(KeyEvent.VK_P); break;
		    case 'q': robot.keyPress(KeyEvent.VK_Q); robot.keyRelease(KeyEvent.VK_Q); break;
		    case 'r': robot.keyPress(KeyEvent.VK_R); robot.keyRelease(KeyEvent.VK_R); break;
		    case 's': robot.keyPress(KeyEvent.VK_S); robot.keyRelease(KeyEvent.VK_S); break;
		    case 't': robot.keyPress(KeyEvent.VK_T); robot.keyRelease(KeyEvent.VK_T); break;
		    case 'u': robot.keyPress(KeyEvent.VK_U); robot.keyRelease(KeyEvent.VK_U); break;
		    case 'v': robot.keyPress(KeyEvent.VK_V); robot.keyRelease(KeyEvent.VK_V); break;
		    case 'w': robot.keyPress(KeyEvent.VK_W); robot.keyRelease(KeyEvent.VK_W); break;
		    case 'x': robot.keyPress(KeyEvent.VK_X); robot.keyRelease(KeyEvent.VK_X); break;
		    case 'y': robot.keyPress(KeyEvent.VK_Y); robot.keyRelease(KeyEvent.VK_Y); break;
		    case 'z': robot.keyPress(KeyEvent.VK_Z); robot.keyRelease(KeyEvent.VK_Z); break;
		    case 'A': robot.keyPress(KeyEvent.VK_A); robot.keyRelease(KeyEvent.VK_A); break;
		    case 'B': robot.keyPress(KeyEvent.VK_B); robot.keyRelease(KeyEvent.VK_B); break;
		    case 'C': robot.keyPress(KeyEvent.VK_C); robot.keyRelease(KeyEvent.VK_C); break;
		    case 'D': robot.keyPress(KeyEvent.VK_D); robot.keyRelease(KeyEvent.VK_D); break;
		    case 'E': robot.keyPress(KeyEvent.VK_E); robot.keyRelease(KeyEvent.VK_E); break;
		    case 'F': robot.keyPress(KeyEvent.VK_F); robot.keyRelease(KeyEvent.VK_F); break;
		    case 'G': robot.keyPress(KeyEvent.VK_G); robot.keyRelease(KeyEvent.VK_G); break;
		    case 'H': robot.keyPress(KeyEvent.VK_H); robot.keyRelease(KeyEvent.VK_H); break;
		    case 'I': robot.keyPress(KeyEvent.VK_I); robot.keyRelease(KeyEvent.VK_I); break;
		    case 'J': robot.keyPress(KeyEvent.VK_J); robot.keyRelease(KeyEvent.VK_J); break;
		    case 'K': robot.keyPress(KeyEvent.VK_K); robot.keyRelease(KeyEvent.VK_K); break;
		    case 'L': robot.keyPress(KeyEvent.VK_L); robot.keyRelease(KeyEvent.VK_L); break;
		    case 'M': robot.keyPress(KeyEvent.VK_M); robot.keyRelease(KeyEvent.VK_M); break;
		    case 'N': robot.keyPress(KeyEvent.VK_N); robot.keyRelease(KeyEvent.VK_N); break;
		    case 'O': robot.keyPress(KeyEvent.VK_O); robot.keyRelease(KeyEvent.VK_O); break;
		    case 'P': robot.keyPress(KeyEvent.VK_P); robot.keyRelease(KeyEvent.VK_P); break;
		    case 'Q': robot.keyPress(KeyEvent.VK_Q); robot.keyRelease(KeyEvent.VK_Q); break;
		    case 'R': robot.keyPress(KeyEvent.VK_R); robot.keyRelease(KeyEvent.VK_R); break;
		    case 'S': robot.keyPress(KeyEvent.VK_S); robot.keyRelease(KeyEvent.VK_S); break;
		    case 'T': robot.keyPress(KeyEvent.VK_T); robot.keyRelease(KeyEvent.VK_T); break;
		    case 'U': robot.keyPress(KeyEvent.VK_U); robot.keyRelease(KeyEvent.VK_U); break;
		    case 'V': robot.keyPress(KeyEvent.VK_V); robot.keyRelease(KeyEvent.VK_V); break;
		    case 'W': robot.keyPress(KeyEvent.VK_W); robot.keyRelease(KeyEvent.VK_W); break;
		    case 'X': robot.keyPress(KeyEvent.VK_X); robot.keyRelease(KeyEvent.VK_X); break;
		    case 'Y': robot.keyPress(KeyEvent.VK_Y); robot.keyRelease(KeyEvent.VK_Y); break;
		    case 'Z': robot.keyPress(KeyEvent.VK_Z); robot.keyRelease(KeyEvent.VK_Z); break;
		    case '0': robot.keyPress(KeyEvent.VK_0); robot.keyRelease(KeyEvent.VK_0); break;
		    case '1': robot.keyPress(KeyEvent.VK_1); robot.keyRelease(KeyEvent.VK_1); break;
		    case '2': robot.keyPress(KeyEvent.VK_2); robot.keyRelease(KeyEvent.VK_2); break;
		    case '3': robot.keyPress(KeyEvent.VK_3); robot.keyRelease(KeyEvent.VK_3); break;
		    case '4': robot.keyPress(KeyEvent.VK_4); robot.keyRelease(KeyEvent.VK_4); break;
		    case '5': robot.keyPress(KeyEvent.VK_5); robot.keyRelease(KeyEvent.VK_5); break;
		    case '6': robot.keyPress(KeyEvent.VK_6); robot.keyRelease(KeyEvent.VK_6); break;
		    case '7': robot.keyPress(KeyEvent.VK_7); robot.keyRelease(KeyEvent.VK_7); break;
		    case '8': robot.keyPress(KeyEvent.VK_8); robot.keyRelease(KeyEvent.VK_8); break;
		    case '9': robot.keyPress(KeyEvent.VK_9); robot.keyRelease(KeyEvent.VK_9); break;
		    case '\\': robot.keyPress(KeyEvent.VK_BACK_SLASH); robot.keyRelease(KeyEvent.VK_BACK_SLASH); break;
		    case ':':
		      // colon is typed as SHIFT + semicolon
		      typeWithShift(KeyEvent.VK_SEMICOLON, robot);
		      break;
		    case '.': robot.keyPress(KeyEvent.VK_PERIOD); robot.keyRelease(KeyEvent.VK_PERIOD); break;
		    case '/': robot.keyPress(KeyEvent.VK_SLASH); robot.keyRelease(KeyEvent.VK_SLASH); break;
		    case '-': robot.keyPress(KeyEvent.VK_MINUS); robot.keyRelease(KeyEvent.VK_MINUS); break;
		    case ' ': robot.keyPress(KeyEvent.VK_SPACE); robot.keyRelease(KeyEvent.VK_SPACE); break;
		    case '_':
		      // underscore is typed as SHIFT + minus
		      typeWithShift(KeyEvent.VK_MINUS, robot);
		      break;
		    // Any character not listed (for example a comma) throws here, after earlier characters
		    // were already typed.
		    default:
		      throw new IllegalArgumentException("Cannot type character " + character);
		    }
		  }

		  private static void typeWithShift(int keyCode, Robot robot) {
		    // Shift is pressed first and released last, so the key is typed while Shift is held
		    // down.
		    robot.keyPress(KeyEvent.VK_SHIFT);
		    robot.keyPress(keyCode);
		    robot.keyRelease(keyCode);
		    robot.keyRelease(KeyEvent.VK_SHIFT);
		  }
	 
}
