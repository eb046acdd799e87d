package com.Privibex;

/**
 * The class that the TestNG test classes extend: it holds every helper of the library
 */
public class SuperHelperSelenium extends S11_WindowHandlerHelper implements SeleniumPropertiesLibrary {

}
