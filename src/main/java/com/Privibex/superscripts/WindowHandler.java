/*
 * Captures browser screenshots for the TestNG report. Each capture is taken as a base64 PNG
 * through Selenium RC, decoded, written under imagePath with a name built from the current time in
 * milliseconds, and linked in the report as a 100x100 thumbnail. After each capture the page is
 * checked for error texts, and on a match the screenshot is also appended as a link to
 * exceptionPopUps.html in the TestNG output directory. getScreenShot opens the gallery div and
 * calls takeScreenshots last, which adds the other windows and closes that div.
 */
package com.Privibex.superscripts;

import com.Privibex.SeleniumWebdriver;
import com.thoughtworks.selenium.Selenium;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Calendar;
import java.util.Set;

import org.apache.commons.codec.binary.Base64;
import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.testng.Reporter;
import org.testng.TestNG;

public class WindowHandler extends SeleniumWebdriver {


    /**
     * This method takes a screen shoot of the active window
     *
     * @param selenium
     */
    public static void getSingleScreenShot(Selenium selenium, WebDriver driver) {

        Calendar cal = Calendar.getInstance();
        // The same name is used for the file, the report link and any exception record, the links
        // being relative to a screenshots folder.
        String imageName = "screenshot" + cal.getTimeInMillis() + ".png";
        String path = imagePath + System.getProperty("file.separator") + imageName;

        try {
            //Get image
            String base64Screenshot = selenium.captureScreenshotToString();

            //Decode it
            byte[] decodedScreenshot = Base64.decodeBase64(base64Screenshot.getBytes());

            FileOutputStream fos = new FileOutputStream(
                    new File(path));

            fos.write(decodedScreenshot);

            fos.close();

            //search for window crash
            searchForExceptionScreens(selenium, driver, imageName, readproperties("messagehandlingportlet\\MessageHandling", "displayMessages.failedWindowTitle"));

            MyLogger.resultInfo("\tTake a ScreenShot on active/selected window");
            // Captures only the active window, so it opens and closes its own gallery div.
            Reporter.log("<div id=\"gallery\"><br>");
            Reporter.log("<a href=" + '"' + "screenshots/" + imageName + '"' + " title=" + '"' + "Active Window." + '"' + ">" +
                    "<img src=" + '"' + "screenshots/" + imageName + '"' + " width=\"100\" height=\"100\" alt=\"\" />" + "</a>");
            Reporter.log("</div>");

        } catch (Exception e) {
            // screenshot failures are ignored
        }

    }

    /**
     * This method takes a screen shoot of the active window and all the others if exist
     *
     * @param selenium
     */
    public static void getScreenShot(Selenium selenium, WebDriver driver) {

        Calendar cal = Calendar.getInstance();
        String imageName = "screenshot" + cal.getTimeInMillis() + ".png";
        String path = imagePath + System.getProperty("file.separator") + imageName;

        try {
            //Get image
            String base64Screenshot = selenium.captureScreenshotToString();

            //Decode it
            byte[] decodedScreenshot = Base64.decodeBase64(base64Screenshot.getBytes());

            FileOutputStream fos = new FileOutputStream(
                    new File(path));

            fos.write(decodedScreenshot);

            fos.close();

            //search for window crash
            searchForExceptionScreens(selenium, driver, imageName, null);

            MyLogger.resultInfo("\tTake ScreenShot on active/selected window");
            Reporter.log("<div id=\"gallery\"><br>");
            Reporter.log("<a href=" + '"' + "screenshots/" + imageName + '"' + " title=" + '"' + "Active Window." + '"' + ">" +
                    "<img src=" + '"' + "screenshots/" + imageName + '"' + " width=\"100\" height=\"100\" alt=\"\" />" + "</a>");

            // Adds the other windows and writes the closing </div> for the gallery opened above.
            takeScreenshots(selenium, driver);

        } catch (Exception e) {
            // screenshot failures are ignored
        }

    }

    public static void takeScreenshots(Selenium selenium, WebDriver driver) {
        String workingWin = driver.getWindowHandle();
        Set<String> windowHandles = driver.getWindowHandles();
        Object[] windowHandlesinArray = windowHandles.toArray();
        // With a single window there is nothing else to capture, but the closing </div> at the end
        // is still written.
        if (windowHandlesinArray.length != 1) {
            try {
                for (int i = 0; i < windowHandlesinArray.length; i++) {
                    // The working window is skipped because the caller already captured it; every
                    // other window is switched to before its capture, and its label uses its array
                    // index plus one, so numbers can skip the working window's position.
                    if (!windowHandlesinArray[i].toString().equals(workingWin)) {
                        driver.switchTo().window(windowHandlesinArray[i].toString());

                        // get image
                        String base64Screenshot = selenium.captureScreenshotToString();

                        // decode it
                        byte[] decodedScreenshot = Base64.decodeBase64(base64Screenshot.getBytes());

                        Calendar cal = Calendar.getInstance();
                        String imageName = "screenshot" + cal.getTimeInMillis() + ".png";
                        String path = imagePath + System.getProperty("file.separator") + imageName;

                        FileOutputStream fos = new FileOutputStream(
                                new File(path));

                        fos.write(decodedScreenshot);

                        fos.close();

                        //search for window crash
                        searchForExceptionScreens(selenium, driver, imageName, null);

                        Reporter.log("<a href=" + '"' + "screenshots/" + imageName + '"' + " title=" + '"' + "Inactive Window " + (i + 1) + '"' + ">" +
                                "<img src=" + '"' + "screenshots/" + imageName + '"' + " width=\"100\" height=\"100\" alt=\"\" />" + "</a>");
                    }
                }
            } catch (Exception e) {
                // screenshot failures are ignored
            }
            // Runs after the try, so the driver returns to the original window even when a capture
            // failed part way.
            driver.switchTo().window(workingWin);
        }
        Reporter.log("</div>");
    }

    public static void searchForExceptionScreens(Selenium selenium, WebDriver driver, String screenShotname, String windowTitle) throws InterruptedException {
        for (int second = 0; ; second++) {
            // At most three checks with no pause between them; a failure inside the loop,
            // including one while writing the record, is swallowed and leads to the next check.
            if (second >= 3) {
                break;
            }
            try {
                // && binds tighter than ||: the words Exception/exception count only when no
                // option value contains 'Exception', so a dropdown listing such values is not
                // flagged; "The requested resource" needs "is not available" too; the title test
                // runs only when windowTitle is given.
                if (selenium.isTextPresent("java.lang.") ||
                        (selenium.isTextPresent("Exception") || selenium.isTextPresent("exception")) && driver.findElements(By.xpath("//option[contains(@value,'Exception')]")).size() == 0 ||
                        selenium.isTextPresent("unhandled application error") ||
                        selenium.isTextPresent("HTTP 403") ||
                        selenium.isTextPresent("Portlet is Not Available") ||
                        selenium.isTextPresent("Reason: null") ||
                        selenium.isTextPresent("discovery unsuccessful") ||
                        selenium.isTextPresent("The requested resource") && selenium.isTextPresent("is not available") ||
                        selenium.isTextPresent("currentSystemTimestamp") ||
                        windowTitle != null && driver.getTitle().equals(windowTitle)) {
                    // an error text was found, record the screenshot in the exception report
                    createExceptionRecords(screenShotname);
                    break;
                }
            } catch (Exception e) {
            }
        }
    }

    public static void createExceptionRecords(String screenShotname) throws IOException {

        // The record file lives in TestNG's default output directory.
        String path = TestNG.getDefault().getOutputDirectory();
        FileWriter file = null;
        BufferedWriter out = null;
        File exc = new File(path + System.getProperty("file.separator") + "exceptionPopUps.html");
        boolean exists = exc.exists();

        try {
            // pop the last part of the file
            if (exists) {
                File tempFile = new File(exc.getAbsolutePath() + ".tmp");
                BufferedReader br = new BufferedReader(new FileReader(exc));
                PrintWriter pw = new PrintWriter(new FileWriter(tempFile));
                String line = null;

                while ((line = br.readLine()) != null) {
                    if (!line.trim().equals("</html>")) {
                        pw.println(line);
                        pw.flush();
                    }
                }

                pw.close();
                br.close();

                if (!exc.delete()) {
                    System.out.println("Could not delete file");
                    return;
                }

                if (!tempFile.renameTo(exc))
                    System.out.println("Could not rename file");
            }
        } catch (Exception ex) {
            // failures while trimming the file are ignored
        }

        // open the file for appending the new record
        try {
            file = new FileWriter(path + System.getProperty("file.separator") + "exceptionPopUps.html", true);
            out = new BufferedWriter(file);
        } catch (IOException e) {
        }
        // The id pairs the link with its preview div: screenshot123.png gives screenshot123, and
        // hovering the link calls ShowPicture with it to show or hide that div.
        String id = screenShotname.replace(".png", "");

        out.write("<tr>\n");

        // The link text names the test class and method last recorded by MyLogger.
        out.write("<a href=\"screenshots/" + screenShotname + "\" onMouseOver=\"ShowPicture('" + id + "',1)\" onMouseOut=\"ShowPicture('" + id + "',0)\" onclick=\"openWindow(this.href); return false\">"
                + MyLogger.LAST_CLASSNAME + " test on method " + MyLogger.LAST_METHODNAME + "</a>\n");

        out.write("<div class=\"errorpop\" id=\"" + id + "\"><img height='600' src=\"screenshots/" + screenShotname + "\"></div>\n");


        out.write("</tr>\n");
        out.write("<br>\n");

        out.close();
    }
}
