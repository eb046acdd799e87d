package com.Privibex;

/**
 * Marker interface of the library: every helper layer and superscript implements it.
 */
public interface SeleniumPropertiesLibrary {

}
