package com.Privibex;

import com.Privibex.superscripts.Core;

/**
 * Core implementation should be mostly done here. TRUE or FALSE<br>
 *
 *
 */
public class S08_CoreHelper extends S07_VerifyHelper implements SeleniumPropertiesLibrary {
    // variables
    protected static Core core = new Core();

    /**
     * Select the Window matching the supplied windowID
     *
     */

    public void selectWindow(String windowID) throws InterruptedException {
    	Core.selectWindow(windowID, selenium, driver);
    }

    /**
     * Select another window automatically; the title is not used
     *
     */

    public String selectWindow_ByTitle(String windowTitle) throws InterruptedException {
        // The title argument has no effect. This switches to whichever window the no-argument
        // selectWindow picks.
        return selectWindow();
    }

    /**
     * Select another window automatically; the title is not used
     *
     */

    public String selectWindow_byContainingTitle(String title) throws InterruptedException {
        // As with selectWindow_ByTitle, title is ignored.
        return selectWindow();
    }

    /**
     * Pick another window automatically, in which the entry object will be identified.
     * Use this method to switch windows automatically.
     * best used after calling openLink or some other means that opens a new window.
     * @returns String previous windowID
     */

    public String selectWindow() throws InterruptedException {
    	
        return Core.selectWindow(selenium, driver );

    }

    /**
     * Select the Window that contains the supplied windowTitle string
     *
     */

    public String selectWindow_byContainingTitleNoException(String title) throws InterruptedException {
        // core is a static field, so every helper instance shares this one Core object.
        return core.selectWindow_byContainingTitleNoException(title,selenium,driver);
    }

    /**
     * Gets the title of the current window
     *
     */

    public String getWindow() throws InterruptedException {
    	return Core.getWindow(selenium,driver);
    }
    
    /**
     * Gets number of windows currently open
     *
     */

    public int getWindowsNumber() throws InterruptedException {
    	return core.getWindowsNumber(driver);
    }

    /**
     * handle a Javascript type alert, be it '[Dialog][ok]' or '[Dialog][cancel]'
     * 
     */
    public void javaScriptConfirmation(String action) {
		core.javaScriptConfirmation(action, driver);
	}

    /**
     * verifies, then handles a Javascript alert with specific text, be it '[Dialog][ok]' or '[Dialog][cancel]'
     * 
     */
    public void alert_verifyTextAndHandle(String action, String text) {
    	try {
			// An InterruptedException from Core is caught and dropped. The method returns normally
			// and declares no checked exception to its callers.
			core.alert_verifyTextAndHandle(action, text, driver);
		} catch (InterruptedException e) {
		}
	}
    
    /**
     * verify a Javascript alert with specific text, be it '[Dialog][ok]' or '[Dialog][cancel]'
     * 
     */
    public void alert_verifyText(String text) {
    	try {
			// An interruption is dropped here as well, so the caller gets no exception from it.
			core.alert_verifyText(text, driver);
		} catch (InterruptedException e) {
		}
	}

    /**
     * handle a Javascript alert, be it '[Dialog][ok]' or '[Dialog][cancel]'
     * 
     */
    public void alert_handle(String action) {
    	try {
			// Any interruption is dropped in the same way as in the two alert methods above.
			core.alert_handle(action, driver);
		} catch (InterruptedException e) {
		}
	}

    
    /**
     * Pause the test for a number of milliseconds
     *
     */

    public static void sleep(long msec) throws InterruptedException {
    	Core.sleep(msec);
    }

    /**
     * Uploads the filename in the fileField element with the position among all the fields with the same id
     * Attention: file should not be big!
     *
     */
    public static void uploadFile_uniqueFieldsId(String fieldID, int position, String path) throws InterruptedException {
		core.uploadFile_uniqueFieldsId(fieldID, position,path, selenium, driver);
	}

    /**
     * Uploads the filename in the fileField element.
     * Attention: file should be relatively small!
     *
     * fieldID is not yet iFramed there!!! 
     * 
     */
    public static void uploadFile(String fieldID, String path) throws InterruptedException {
		core.uploadFile(fieldID, path, selenium, driver);
	}

    /**
     * Login the given username and password after opening a cmp URL
     *
     * @param username
     * @param password
     *
     * @return boolean from verify
     * @throws InterruptedException
     */

    public static boolean coreloginCMP(String username, String password) throws InterruptedException {
        // The boolean is passed straight through from Core, and failed is not updated here.
        return core.loginCMP(username, password, selenium, driver);
    }

    /**
     * Login the given username and password after opening an OB URL
     *
     * @param username
     * @param password
     * @return boolean from verify
     * @throws InterruptedException
     */

    public static boolean coreloginOB(String username, String password) throws InterruptedException {
        return core.loginOB(username, password, selenium,driver);
    }

    /**
     * Logout from the CMP system and close the current window.
     *
     * @throws InterruptedException
     */

    public static void corelogoutCMP() throws InterruptedException {
    	// Core's logout takes driver before selenium, the reverse of the argument order in the
    	// other Core calls in this class.
    	core.logoutCMP(driver,selenium);
    }

    /**
     * Logout from the OB system and close the current window.
     *
     * @throws InterruptedException
     */

    public static void corelogoutOB() throws InterruptedException {
    	// This uses the same reversed argument order as corelogoutCMP.
    	core.logoutOB(driver,selenium);
    }

    /**
     * Closes the currently selected window
     *
     */

    public static void closeSelectedWindow() throws InterruptedException {
    	Core.closeSelectedWindow(selenium,driver);
    }
    
    /**
     * Selects a frame within the current window. 
     *
     */
    public static void selectFrame(String frameName) throws InterruptedException {
        core.selectFrame(frameName,selenium,driver);
    }
    

    

    /**
     * Capture the current URL
     *
     * @return
     * @throws InterruptedException
     */
    public static String getURL() throws InterruptedException {
        return core.getURL(selenium, driver);
    }

    /**
     * Capture the current window's title
     *
     * @return
     * @throws InterruptedException
     */
    public static String getWindowTitle() throws InterruptedException {
        return core.getWindowTitle(selenium, driver);
    }
    

    
}
