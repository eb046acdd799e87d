/*
 * Writes test progress to two places: the shared SeleniumWebdriver.LOGGER and TestNG's Reporter,
 * whose output is HTML. Each message goes to the console first, then has its newlines turned into
 * <br> and is wrapped in bold, italic and colour markup for the report. Static methods cover
 * method traces, info, pass, fail and error results; the fail and error forms with screenshots
 * call either a helper with no arguments or WindowHandler with the given session and driver. The
 * instance method log() reads its caller's class and method from the stack trace, stores them in
 * static fields and prints a header for them.
 */
package com.Privibex.superscripts;

import com.Privibex.S11_WindowHandlerHelper;
import com.Privibex.SeleniumWebdriver;
import com.thoughtworks.selenium.Selenium;

import org.openqa.selenium.WebDriver;
import org.testng.Reporter;

public class MyLogger
{
  
  /**
   * Prefixes placed before messages in both the console and the report lines.
   */
  static String LOG_OK="OK: ";
  static String LOG_NOK="NOK: ";
  static String LOG_ActionError="ERROR: ";
  static String LOG_ERROR="ERROR: ";
  static String LOG_INFO="INFO: ";

  /**
   * Static, so one value is shared across all instances; each call to log() overwrites it with its
   * caller's class name, without the file extension.
   */
  public static String LAST_CLASSNAME = "";
  public static String LAST_METHODNAME = "";
  /**
   * Set only by the constructors; when true, log() prints a banner with the class name before the
   * method line.
   */
  protected boolean printClass = false;
  

  public MyLogger() {
  printClass = false;
  }
    public MyLogger(boolean printClass) {
    this.printClass = printClass;
  }

  public void log(){
    String margin1 = "*********************************************************";
    String margin2 = "---------------------------------------------------------";
    String className = null;
    String methodName = null;
    try
    {
      // Throw an exception to acquire the current stack trace
      throw new Exception("Who called me?");
    }
    catch (Exception e)
    {
      // Frame 0 is log() itself, so frame 1 is its caller. The class name is the source file name
      // up to its first dot, for example "LoginTest.java" gives "LoginTest", so the caller's frame
      // must carry a file name.
      int cutTypeIndex = e.getStackTrace()[1].getFileName().indexOf(".");
      className = (e.getStackTrace()[1].getFileName()).substring(0, cutTypeIndex);
      methodName = e.getStackTrace()[1].getMethodName();
      LAST_CLASSNAME = className;
      LAST_METHODNAME = methodName;
      if (printClass)
      {
        SeleniumWebdriver.LOGGER.info(margin1);
        SeleniumWebdriver.LOGGER.info("Test Class: " + className);
        SeleniumWebdriver.LOGGER.info(margin1);
        Reporter.log("<b><font color=\"#2558D2\"/>" + margin1 + "</b></font>" + "<br>");
        Reporter.log("<b><font color=\"#2558D2\"/>" + className + "</b></font>" + "<br>");
        Reporter.log("<b><font color=\"#2558D2\"/>" + margin1 + "</b></font>" + "<br>");
      }
      // The method line is written on every call, whether or not the class banner was printed.
      SeleniumWebdriver.LOGGER.info(margin2);
      SeleniumWebdriver.LOGGER.info("Test Method: " + methodName);
      Reporter.log(margin2 + "<br>");
      Reporter.log("<b><font color=\"#2558D2\"/>" + methodName + "</b></font>" + "<br>");
    }
  }

  /**
   * Logs at debug level; methodPrintTrace below is the same at trace level, and it is the one the
   * click helpers call with their own method name.
   */
  public static void methodPrint(String message)
  {
    SeleniumWebdriver.LOGGER.debug("\tMethod: " + message);
    // Replacing newlines only after the console call keeps real line breaks on the console and
    // HTML breaks in the report.
    message = message.replace("\n", "<br>");
    Reporter.log("\t<b>Method</b>: " + message + "<br>");
  }
    public static void methodPrintTrace(String message)
  {
    SeleniumWebdriver.LOGGER.trace("\tMethod: " + message);
    message = message.replace("\n", "<br>");
    Reporter.log("\t<b>Method</b>: " + message + "<br>");
  }
  /**
  * To out put some info
  * @param message
  */
   public static void resultInfo(String message)
  {
    SeleniumWebdriver.LOGGER.info("\t" + message);
    message = message.replace("\n", "<br>");
    Reporter.log("&nbsp;&nbsp;&nbsp;"+LOG_INFO+"<i>"+message+"</i><br>");
   
  }

  /**
  * To out put an error result, followed by a screenshot
  * @param message
  */
  public static void resultError(String message)
   {
     // Errors are shown in orange and fails in red, both at error level on the console; the
     // Buttons and Link helpers call this one-argument form right before they throw.
     SeleniumWebdriver.LOGGER.error(LOG_ActionError+message);
     message = message.replace("\n", "<br>");
     Reporter.log("&nbsp;&nbsp;<b><font color=\"#FF8301\"/>"+LOG_ActionError+"</b></font>"+"<font color=\"#FF8301\"/>"+"<i>" + message + "</i>"+"</font><br>");
     //call the helper to take the screenshot
     S11_WindowHandlerHelper.getScreenShot();
   }

  /**
  * To out put a failed result, followed by a screenshot
  * @param message
  */
  public static void resultFail(String message)
   {
     SeleniumWebdriver.LOGGER.error(LOG_NOK+message);
     message = message.replace("\n", "<br>");
     Reporter.log("&nbsp;&nbsp;&nbsp;"+"<b><font color=\"#FF0000\"/>"+LOG_NOK+"</b></font>" + "<font color=\"#FF0000\"/>"+"<i>" + message + "</i>"+"</font><br>");
     //call the helper to take the screenshot
     S11_WindowHandlerHelper.getScreenShot();
     

   }

/** 
 * To out put an error result, followed by a screenshot
 * @param message
 * @param selenium
 * @param driver 
 */
  public static void resultError(String message,Selenium selenium, WebDriver driver)
   {
     // Same output as the one-argument form; only the screenshot call differs, taking the session
     // and driver given here.
     SeleniumWebdriver.LOGGER.error(LOG_ActionError+message);
     message = message.replace("\n", "<br>");
     Reporter.log("&nbsp;&nbsp;<b><font color=\"#FF8301\"/>"+LOG_ActionError+"</b></font>"+"<font color=\"#FF8301\"/>"+"<i>" + message + "</i>"+"</font><br>");
     //take the screenshot
     WindowHandler.getScreenShot(selenium,driver);
   }
  
  public static void resultFail(String message,Selenium selenium, WebDriver driver)
   {
     SeleniumWebdriver.LOGGER.error(LOG_NOK+message);
     message = message.replace("\n", "<br>");
     Reporter.log("&nbsp;&nbsp;&nbsp;"+"<b><font color=\"#FF0000\"/>"+LOG_NOK+"</b></font>" + "<font color=\"#FF0000\"/>"+"<i>" + message + "</i>"+"</font><br>");
     //take the screenshot
     WindowHandler.getScreenShot(selenium,driver);
   }

/**
  * To out put a passed result, prefixed with LOG_OK
  * @param message
  */
   public static void resultPass(String message)
   {
     // Logged at info level and shown in green in the report.
     SeleniumWebdriver.LOGGER.info(LOG_OK+message);
     message = message.replace("\n", "<br>");
     Reporter.log("&nbsp;&nbsp;&nbsp;&nbsp;"+"<b><font color=\"#00B037\"/>"+LOG_OK+"</b></font>" +"<font color=\"#00B037\"/>"+"<i>"+message+"</i>"+"</font><br>");

   }

/**
  * To have a failure without screenshot
  * @param message
  */
  public static void resultFailnoScreenShot(String message)
   {
     // Same output as resultFail, but without any screenshot call.
     SeleniumWebdriver.LOGGER.error(LOG_NOK+message);
     message = message.replace("\n", "<br>");
     Reporter.log("&nbsp;&nbsp;&nbsp;"+"<b><font color=\"#FF0000\"/>"+LOG_NOK+"</b></font>" + "<font color=\"#FF0000\"/>"+"<i>" + message + "</i>"+"</font><br>");

   }

  /**
  * To have a Error without screenshot
  * @param message
  */
   public static void resultErrornoScreenShot(String message)
  {
    // Same output as the one-argument resultError, but without any screenshot call.
    SeleniumWebdriver.LOGGER.error(LOG_ActionError+message);
    message = message.replace("\n", "<br>");
    Reporter.log("&nbsp;&nbsp;<b><font color=\"#FF8301\"/>"+LOG_ActionError+"</b></font>"+"<font color=\"#FF8301\"/>"+"<i>" + message + "</i>"+"</font><br>");

  }
  
} // end class MyLogger
