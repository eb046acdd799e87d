package com.Privibex;

import com.Privibex.superscripts.MyLogger;
import com.Privibex.superscripts.Verify;
import com.Privibex.utils.textdiffs;

import java.util.LinkedList;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.testng.Reporter;

/**
 * Verify assertions that consider values and simple functions. TRUE or FALSE<br>
 *
 *
 */
public class S07_VerifyHelper extends S06_SelectorsHelper implements SeleniumPropertiesLibrary {
    // variables
    protected Verify v = new Verify();

    /**
     * Verify if a given text is found somewhere in the page
     *
     * @param desiredText
     *            : Input string or regular expressions matching input text.
     *
     */
    public boolean checkText(String desiredText) throws InterruptedException {
        // Every check wrapper in this class follows this pattern. A true result from Verify means
        // the check failed, and it raises the shared static failed flag. The flag is only ever
        // set, never reset, so a later passing check does not undo an earlier failure. The result
        // is also returned so the caller can branch on it.
        boolean failstatus = v.checkText(desiredText, selenium, driver);
        if (failstatus) {
            failed = true;
        }
        return failstatus;
    }

    /**
     * Verify if a given text is NOT found somewhere in the page used for regression
     *
     * @param notdesiredText : to be checked if present in the page
     *
     * @returns true if found, false otherwise
     *
     */
    public boolean checkText_NotVisible(String notdesiredText) throws InterruptedException {
        boolean failstatus = v.checkText_NotVisible(notdesiredText, selenium, driver);
        if (failstatus) {
            failed = true;
        }
        return failstatus;
    }

    /**
     * Verify that a link does not exist on the page
     *
     * @returns true if found, false otherwise
     *
     */
    public boolean checkLink_NotVisible(String linkText) throws InterruptedException {
        boolean failstatus = v.checkLink_NotVisible(linkText, selenium, driver);
        if (failstatus) {
            failed = true;
        }
        return failstatus;
    }

    /**
     * Make sure that a link exists on the page.
     *
     */
    public boolean checkLink(String linkText) throws InterruptedException {
        boolean failstatus = v.checkLink(linkText, selenium, driver);
        if (failstatus) {
            failed = true;
        }
        return failstatus;
    }

    /**
     * Make sure that the given text is not a link on the page.
     *
     */
    public boolean checkIsNotLink(String linkText) throws InterruptedException {
        boolean failstatus = v.checkIsNotLink(linkText, selenium, driver);
        if (failstatus) {
            failed = true;
        }
        return failstatus;
    }

    /**
     * Make sure element by ID exists on the page.
     *
     */
    public boolean checkElement(String elementID) throws InterruptedException {
        boolean failstatus = v.checkElement(elementID, selenium, driver);
        if (failstatus) {
            failed = true;
        }
        return failstatus;
    }
    
    /**
     * Make sure element by ID is visible on the page.
     *
     */
    public boolean checkElement_isVisible(String elementID) throws InterruptedException {
        boolean failstatus = v.checkElement_isVisible(elementID, selenium, driver);
        if (failstatus) {
            failed = true;
        }
        return failstatus;
    }

    /**
     * Make sure element by ID is not visible on the page.
     *
     */
    public boolean checkElement_isNotVisible(String elementID) throws InterruptedException {
        boolean failstatus = v.checkElement_isNotVisible(elementID, selenium, driver);
        if (failstatus) {
            failed = true;
        }
        return failstatus;
    }
    
    /**
     * Make sure element by ID does not exist on the page.
     *
     */
    public boolean checkElement_NotPresent(String elementID) throws InterruptedException {
        boolean failstatus = v.checkElement_NotPresent(elementID, selenium, driver);
        if (failstatus) {
            failed = true;
        }
        return failstatus;
    }

    /**
     * check status for elements
     *
     */
    public boolean checkStatus(String elementId, String desiredState, String elementType) throws InterruptedException {
        boolean failstatus = v.checkStatus(elementId, desiredState, elementType, selenium, driver);
        if (failstatus) {
            failed = true;
        }
        return failstatus;
    }
    
    /**
     * check status for elements
     *
     */
    public boolean checkStatus(By locator, String desiredState, String elementType)
            throws InterruptedException {
        boolean failstatus = v.checkStatus(locator, desiredState, elementType, selenium,
                driver);
        if (failstatus) {
            failed = true;
        }
        return failstatus;
    }

    /**
     * check if style appears in the style tag of an element check against partial content
     * 
     * @param locator
     * @param desiredStyle
     * 
     */
    public boolean checkStyle(By locator, String desiredStyle)
            throws InterruptedException {
        boolean failstatus = v.checkStyle(locator, desiredStyle, selenium,
                driver);
        if (failstatus) {
            failed = true;
        }
        return failstatus;
    }   
    
    /**
     * check whether an attribute exists and have the desired value
     * 
     * @param locator
     * @param attributeName
     * @param attributeValue
     * 
     */
    public boolean checkAttribute(By locator, String attributeName, String attributeValue)
            throws InterruptedException {
        boolean failstatus = v.checkAttribute(locator, attributeName, attributeValue, selenium,
                driver);
        if (failstatus) {
            failed = true;
        }
        return failstatus;
    }
    
    /**
     * checkStatus button/link/label after comparing the label against arrow option "<,>,=" input nodes
     *
     */
    public boolean checkStatus_ofArrowOption_byText(String text, String arrowOption, String desiredState)
            throws InterruptedException {
        boolean failstatus = v.checkStatus_ofArrowOption_byText(text, arrowOption, desiredState, selenium,
                driver);
        if (failstatus) {
            failed = true;
        }
        return failstatus;
    }

    /**
     * check the checked state of the checkbox in a table whose onclick contains the given text
     *
     */
    public boolean checkChecked_ByContainedOnclick(String tableID, String checkgrid, String onClick, boolean desiredState)
            throws InterruptedException {
        boolean failstatus = v.checkChecked_ByContainedOnclick(tableID, checkgrid, onClick, desiredState, selenium,
                driver);
        if (failstatus) {
            failed = true;
        }
        return failstatus;
    }

    /**
     * the value is found on the drop down list
     *
     */
    public boolean checkValue_inDropDownList(String elementId, String desiredValue) throws InterruptedException {

        boolean failstatus = v.checkValue_inDropDownList(elementId, desiredValue, selenium, driver);
        if (failstatus) {
            failed = true;
        }
        return failstatus;
    }

    /**
     * the value is NOT found on the drop down list
     *
     */
    public boolean checkValueNotPresent_inDropDownList(String elementId, String notdesiredValue) throws InterruptedException {

        boolean failstatus = v.checkValueNotPresent_inDropDownList(elementId, notdesiredValue, selenium, driver);
        if (failstatus) {
            failed = true;
        }
        return failstatus;
    }

    /**
     * check the selected value for a list
     *
     */
    public boolean checkSelectedValue_inDropDownList(String elementId, String desiredValue) throws InterruptedException {

        boolean failstatus = v.checkSelectedValue_inDropDownList(elementId, desiredValue, selenium, driver);
        if (failstatus) {
            failed = true;
        }
        return failstatus;
    }

    /**
     * Checks the selected value of the drop down list without marking the test as failed
     * 
     * @return result of the check
     * 
     */
    public boolean getSelectedValue_inDropDownList(String elementId, String desiredValue)
            throws InterruptedException {
        // Unlike checkSelectedValue_inDropDownList, this returns the Verify result without
        // touching failed, so a mismatch does not fail the test.
        return v.getSelectedValue_inDropDownList(elementId, desiredValue, selenium, driver);
    }

    /**
     * the desiredOption is found on the drop down list. Could me more than one desiredOption
     *
     */
    public boolean checkOption_inDropDownList(String elementId, String desiredOption) throws InterruptedException {
        boolean failstatus = v.checkOption_inDropDownList(elementId, desiredOption, selenium, driver);
        if (failstatus) {
            failed = true;
        }
        return failstatus;
    }

    /**
     * the desiredOption is NOT found on the drop down list. Could me more than one desiredOption
     *
     */
    public boolean checkOption_isNotInDropDownList(String elementId, String desiredOption) throws InterruptedException {
        boolean failstatus = v.checkOption_isNotInDropDownList(elementId, desiredOption, selenium, driver);
        if (failstatus) {
            failed = true;
        }
        return failstatus;
    }

    /**
     * the value is found on the specific locator, it can be a textbox, a label etc.
     *
     */
    public boolean checkValue_byId(String elementId, String desiredValue) throws InterruptedException {
        boolean failstatus = v.checkValue_byId(elementId, desiredValue, selenium, driver);
        if (failstatus) {
            failed = true;
        }
        return failstatus;
    }

    /**
     * the value is null on the specific locator, it can be a textbox etc.
     *
     */
    public boolean checkValueNull_byId(String elementId) throws InterruptedException {
        boolean failstatus = v.checkValueNull_byId(elementId, selenium, driver);
        if (failstatus) {
            failed = true;
        }
        return failstatus;
    }
    
    

    /**
     * value is contained at the specific locator, it can be a textbox etc.
     *
     */
    public boolean checkValue_byContainId(String elementId, String desiredValue) throws InterruptedException {
        boolean failstatus = v.checkValue_byContainId(elementId, desiredValue, selenium, driver);
        if (failstatus) {
            failed = true;
        }
        return failstatus;
    }
    
    /**
     * the value is not null on the specific locator, it can be a textbox etc.
     *
     */
    public boolean checkValueNotNull_byId(String elementId) throws InterruptedException {
        boolean failstatus = v.checkValueNotNull_byId(elementId, selenium, driver);
        if (failstatus) {
            failed = true;
        }
        return failstatus;
    }


    /**
     * the text is found on the specific locator, a textbox cannot be used here.
     *
     */
    public boolean checkText_byId(String elementId, String desiredText) throws InterruptedException {
        boolean failstatus = v.checkText_byId(elementId, desiredText, selenium, driver);
        if (failstatus) {
            failed = true;
        }
        return failstatus;
    }
    
    /**
     * the text is found on the specific locator, a textbox cannot be used here.
     *
     */
    public boolean checkText_byXPath(String elementXPath, String desiredText) throws InterruptedException {
        boolean failstatus = v.checkText_byXPath(elementXPath, desiredText, selenium, driver);
        if (failstatus) {
            failed = true;
        }
        return failstatus;
    }    

    /**
     * get the text from a display element and returns it.
     * @param elementId
     * @return
     * @throws InterruptedException
     */
    public  String getText_byId(String elementId) throws InterruptedException {
        String text = v.getText_byId(elementId, selenium, driver);
        // Only a null result counts as a failure. An empty string is returned without marking the
        // test as failed.
        if (text == null) {
            failed=true;
        }
        return text;
    }
    


    /**
     * get the value from an entry element and returns it. Input text, select dropdowns, etc.
     * hidden and multi-select elements are not supported.
     * @param elementId
     * @return
     * @throws InterruptedException
     */
    public  String getValue_byId(String elementId) throws InterruptedException {
        String text = v.getValue_byId(elementId, selenium, driver);
        // The rule is the same as in getText_byId: null raises failed, while any non-null value,
        // even an empty one, does not.
        if (text == null) {
            failed=true;
        }
        return text;
    }


    /**
     * The text is found within the table
     *
     */
    public boolean checkText_byTable(String tableId, String desiredText) throws InterruptedException {

        boolean failstatus = v.checkText_byTable(tableId, desiredText,selenium,driver);
        if (failstatus) {
            failed = true;
        }
        return failstatus;
    }
    
    /**
     * The text is found within the table at specific position
     * row & column position starts from 1
     *
     */
    public boolean checkText_byTablePos(String tableId, String desiredText,
            String row, String column)
            throws InterruptedException {

        boolean failstatus = v.checkText_byTablePos(tableId, desiredText, row,
                column, selenium, driver);
        if (failstatus) {
            failed = true;
        }
        return failstatus;
    }
    
    /**
     * Gets the text within the table at specific position
     * row & column position starts from 1
     *
     */
    public String getText_byTablePos(String tableId,
            String row, String column)
            throws InterruptedException {
        // No failure is recorded here. The caller receives whatever Verify returns and has to
        // judge it.
        return v.getText_byTablePos(tableId, row, column, selenium, driver);
    }
    
    
    /**
     * The text is found within the table using table xpath. use Full XPath!
     *
     */
    public boolean checkTextIsContained_byXPathTable(String TableID, String desiredText) throws InterruptedException {

        boolean failstatus = v.checkTextIsContained_byXPathTable(TableID, desiredText,selenium,driver);
        if (failstatus) {
            failed = true;
        }
        return failstatus;
    }

    /**
     * Check if a text is a sub-set of the value of an Element
     *
     */
    public boolean checkTextIsContained_byID(String elementId, String desiredText) throws InterruptedException {

        boolean failstatus = v.checkTextIsContained_byId(elementId, desiredText, selenium, driver);
        if (failstatus) {
            failed = true;
        }
        return failstatus;
    }

    /**
     * the text is found on the column of a table.
     *
     */
    public boolean checkElementText_inSpecificTableColumn(String tableId, String elementName, String columnName, String desiredText) throws InterruptedException {

        boolean failstatus = v.checkElementText_inSpecificTableColumn(tableId, elementName, columnName, desiredText, selenium, driver);
        if (failstatus) {
            failed = true;
        }
        return failstatus;
    }
    
    /**
     * get the text of specific table column.
     *
     */
    public String getElementText_inSpecificTableColumn(String tableId, String elementName, 
    		String columnName) throws InterruptedException {

        // This returns without updating failed, unlike the check variant above.
        return v.getElementText_inSpecificTableColumn(tableId, elementName, columnName, selenium, driver);
    }

    /**
     * the text is found on the column but here with the specific column ID
     *
     */
    public boolean checkElementText_inSpecificColumn(String tableId, String elementName, String columnName, String desiredText) throws InterruptedException {

        boolean failstatus = v.checkElementText_inSpecificColumn(tableId, elementName, columnName, desiredText, selenium, driver);
        if (failstatus) {
            failed = true;
        }
        return failstatus;
    }

    /**
     * Check whether the particular text is contained in the element at first
     *
     */
    public boolean checkTextIsContainedFirst_byId(String elementId, String desiredText) throws InterruptedException {

        boolean failstatus = v.checkTextIsContainedFirst_byId(elementId, desiredText, selenium, driver);
        if (failstatus) {
            failed = true;
        }
        return failstatus;
    }
    
    /**
     * Check whether the particular text is NOT contained in the element
     *
     */
    public boolean checkTextIsNotContained_byId(String elementId, String desiredText) throws InterruptedException {

        boolean failstatus = v.checkTextIsNotContained_byId(elementId, desiredText, selenium, driver);
        if (failstatus) {
            failed = true;
        }
        return failstatus;
    }
    /**
     * checks that selected map or email address is in the list of selected items in the select
     * and that no other TextMatches are found
     *
     */
    public boolean checkText_SelectedItemsInList(String desiredText) throws InterruptedException {
        //this method should be used only for lists
        boolean failstatus = v.checkText_SelectedItemsInList(desiredText, selenium, driver);
        if (failstatus) {
            failed = true;
        }
        return failstatus;
    }

    /**
     * checks that selected map or email address is in the list of items in the select
     * and that no other TextMatches are found
     *
     */
    public boolean checkText_AllItemsInList(String desiredText) throws InterruptedException {
        //this method should be used only for lists
        boolean failstatus = v.checkText_AllItemsInList(desiredText, selenium, driver);
        if (failstatus) {
            failed = true;
        }
        return failstatus;
    }
    
    /**
     * checks that selected map or email address is in the list of items in the select
     * and that no other TextMatches are found
     *
     */
    public boolean checkText_AllItemsInList(String desiredtableid, String desiredText) throws InterruptedException {
        //this method should be used only for lists
        boolean failstatus = v.checkText_AllItemsInList(desiredtableid, desiredText, selenium, driver);
        if (failstatus) {
            failed = true;
        }
        return failstatus;
    }



    /**
     * Check for a potential error window which contains a generical pre-defined error tag
     *
     */
    public boolean checkForErrorWindow() throws InterruptedException {
        boolean failstatus = v.checkForErrorWindow(selenium, driver);
        if (failstatus) {
            failed = true;
        }
        return failstatus;
    }

    /**
     * Click on a Column header link with counter until the desired header IS_DISPLAYED found
     *
     */
    public void clickSorting(int columns, String Columname) throws InterruptedException {
        // Nothing is returned and failed is not touched, so the outcome of the clicks is left
        // entirely to Verify.
        v.clickSorting(columns, Columname, selenium, driver);

    }

    /**
     * checkFirst_ByCheckboxOnclick
     *
     */
    public boolean checkFirst_ByCheckboxOnclick(String onClick) throws InterruptedException {
        boolean failstatus = v.checkFirst_ByCheckboxOnclick(onClick, selenium, driver);
        if (failstatus) {
            failed = true;
        }
        return failstatus;
    }

    /**
     * checkLast_ByCheckboxOnclick
     *
     */
    public boolean checkLast_ByCheckboxOnclick(String onClick) throws InterruptedException {
        boolean failstatus = v.checkLast_ByCheckboxOnclick(onClick, selenium, driver);
        if (failstatus) {
            failed = true;
        }
        return failstatus;
    }

    /**
     * Checks whether columns on a table are sorted
     *
     */

    public boolean checkSorting(String linkText) throws InterruptedException {
        boolean failstatus = v.checkSorting(linkText, selenium, driver);

        if (failstatus) {
            failed = true;
        }
        return failstatus;
    }

    /**
     * Checks whether columns on which table are sorted
     *
     */

    public boolean checkSorting(String tableid, String linkText) throws InterruptedException {
        boolean failstatus = v.checkSorting(tableid, linkText, selenium, driver);

        if (failstatus) {
            failed = true;
        }
        return failstatus;
    }


    /**
     * Checks whether columns on a table are sorted using the default check
     * If the Columns are not sorted it checks if the defaultSort is equal
     * ot the mode of the strings (counting duplicates once)
     *
     */

    public boolean checkDefaultSorting(String linkText, String mode) throws InterruptedException {
        boolean failstatus = v.checkDefaultSorting(linkText, mode, selenium, driver);
        if (failstatus) {
            failed = true;
        }
        return failstatus;
    }

    /**
     * Checks whether columns on a table are sorted using the default check
     * If the Columns are not sorted it checks if the defaultSort is equal
     * ot the mode of the strings (counting duplicates once)
     *
     */

    public boolean checkDefaultSorting(String tableid, String linkText, String mode) throws InterruptedException {
        boolean failstatus = v.checkDefaultSorting(tableid, linkText, mode, selenium, driver);
        if (failstatus) {
            failed = true;
        }
        return failstatus;
    }
    


    /**
     * Checks if a particular field is editable
     *
     */

    public boolean isEditable(String elementID, boolean required) throws InterruptedException {
        // The Verify result is returned without raising failed, so a non-editable field does not
        // fail the test on its own.
        boolean failstatus = v.isEditable(elementID, required, selenium, driver);
        return failstatus;
    }
    /**
     * Check if certain field content is editable or not.
     *
     * @param elementID
     * @return true if editable, false if not.
     * @throws InterruptedException
     */
    public boolean isEditable(String elementID) throws InterruptedException {

        // The element is highlighted before the editable query, so it is marked on the page
        // whatever the outcome. Neither outcome raises failed.
        selenium.highlight(elementID);
        return selenium.isEditable(elementID);
    }


    /**
     * Only logs the table and the column to sort at
     *
     */

    public void sortTable(String tableID, int numberOfColumns, int sortAt) throws InterruptedException {


        // Index 0 of a fresh stack trace is the current frame, so this logs the name sortTable.
        // Nothing on the page is clicked here; getTable does the clicking.
        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for table with : " + numberOfColumns + " columns and in column : " + sortAt);

    }


    /**
     * Sorts a table clicking in the proper column and returns the values of that column
     * The name of the column is used
     *
     */

    public String[] getTable(String tableID, int numberOfColumns, int sortAt) throws InterruptedException {
        WebElement table = driver.findElement(By.id(tableID));
        String tableasText = table.getText();
        String[] tableText = tableasText.split("\n");
        // The table text is treated as one line per cell, with the first numberOfColumns lines as
        // headers. Integer division drops a partial trailing row: 14 lines and 3 columns give (14
        // - 3) / 3 = 3 rows. A numberOfColumns of 0 throws ArithmeticException.
        int numberOfRows = ((tableText.length - numberOfColumns) / numberOfColumns);
        String[] columnsNames = new String[numberOfColumns];
        // The first numberOfColumns lines of the unsorted text are taken as the column header
        // names.
        for (int i = 0; i < numberOfColumns; i++) {
            columnsNames[i] = tableText[i];
        }
        // sortAt is 1-based, so 0 or a value above numberOfColumns throws
        // ArrayIndexOutOfBoundsException here. The header line itself is used as link text, so it
        // must match a clickable link on the page.
        S02_LinkHelper.clickLink_ByLinkText(columnsNames[sortAt - 1]);
        // The table is looked up again after the click so that the sorted content is read rather
        // than the text captured before sorting.
        table = driver.findElement(By.id(tableID));
        tableasText = table.getText();
        tableText = tableasText.split("\n");
        // The row count comes from the text read before sorting. The re-read text must have at
        // least as many lines, or the loop below throws ArrayIndexOutOfBoundsException.
        String[] sortedArray = new String[numberOfRows];
        for (int i = 0; i < numberOfRows; i++) {
            sortedArray[i] = tableText[numberOfColumns + (sortAt - 1) + i * numberOfColumns];

        }

        return sortedArray;
    }
    
    
    /**
     * this method checks if the found contains the expected. It can be used to find pieces of query commands.
     * It wraps the core method printlogs() to split found, expected respectively for the report and print side-by-side.
     *
     */
    public static void checklogs(String found, String expected) {
    	// Stack trace index 0 is this frame, so the trace line names checklogs.
    	SeleniumWebdriver.LOGGER.trace("\tMethod: " + new Exception().getStackTrace()[0].getMethodName() + " to find:\n" + expected );
        // Only expected is trimmed, so its leading and trailing whitespace is ignored while found
        // is searched exactly as given. A blank or whitespace-only expected always passes, because
        // every string contains the empty string. A null found or expected throws
        // NullPointerException.
        if (found.contains(expected.trim())) {
            MyLogger.resultPass("Comparison passed:");
            // The diff is given the untrimmed expected. Whitespace that the containment test
            // ignored can still show up as a difference in the report.
            printlogs(found, expected, "blue");
        } else {
            // failed is only set here and never cleared. One failed comparison keeps the test
            // marked as failed regardless of later passes.
            failed = true;
            MyLogger.resultFailnoScreenShot("Comparison failed:");
            SeleniumWebdriver.LOGGER.error("Found :\n" + found);            
            printlogs(found, expected, "red");
        }
    }

 	
    /**
     * this method checks if found equal to expected as integers.
     *
     */
    public static void checkIntegers(int found, int expected) {
    	SeleniumWebdriver.LOGGER.trace("\tMethod: " + new Exception().getStackTrace()[0].getMethodName() + " to find:\n" + expected );
        if (found==expected) {
            MyLogger.resultPass("Comparison of integers passed:");
            printlogs(Integer.toString(found), Integer.toString(expected), "blue");
        } else {
            // As in checklogs, a mismatch raises failed, and a match leaves the flag as it was.
            failed = true;
            MyLogger.resultFailnoScreenShot("Comparison of integers failed:");
            SeleniumWebdriver.LOGGER.error("Found integers are:\n" + found);
            printlogs(Integer.toString(found), Integer.toString(expected), "red");
        }
    }



    
    /**
     * this method writes the differences between found and expected side-by-side to the report.
     *
     */
    public static void printlogs(String found, String expected, String color) {
        // show differences analysis
    	textdiffs diffs=new textdiffs();
        // found is passed first and expected second. The table below labels alldiffsHtml[0] as
        // Found and alldiffsHtml[1] as Expected, so the argument order here decides which column
        // is which.
        LinkedList<textdiffs.Diff> alldiffs = diffs.diff_main(found, expected);
        // produce html
        String[] alldiffsHtml = diffs.diff_prettyHtml(alldiffs, color);
        // The HTML goes straight into the TestNG report through Reporter.log. The color chosen by
        // the caller (blue on pass, red on fail) only reaches the output through diff_prettyHtml
        // above.
        Reporter.log("<table cellspacing=\"0\" cellpadding=\"0\" id=\"compare\" class=\"text-compare\" border=\"1\">" +
        		"<div><tr><td>Found</td><td>Expected</td></tr>" +
                "<tr><td><text name=\"text1\" cols=\"60\" rows=\"20\" id=\"inputText1\";>" + alldiffsHtml[0] + "</text>" + "</td><td>" +
                "<text name=\"text2\" cols=\"60\" rows=\"20\" id=\"inputText2\";>" + alldiffsHtml[1] + "</text>" + "</td></tr></div></table>");
    }


    /**
     * Check if the Busy cursor disappeared after an async call
     *
     */
    public boolean checkProgressBar() throws InterruptedException {
        boolean failstatus = v.checkProgressBar(selenium, driver);
        if (failstatus) {
            failed = true;
        }
        return failstatus;
    }
    
    /**
     * fail if contextHelp has no element with input as title attribute
     *
     */
    public static boolean check_contextHelp(String Context) throws InterruptedException {
        // This is static and calls Verify statically with only the driver, so it needs no Verify
        // instance. A failure still raises the shared static failed flag.
        boolean failstatus = Verify.check_contextHelp(Context, driver);
        if (failstatus) {
            failed = true;
        }
        return failstatus;
    }
}
