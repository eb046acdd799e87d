/*
 * Both methods load a properties file from a fixed folder under the working directory, look up one
 * key and return its value as display text. A missing key returns a readable message instead of
 * null. The multiple-argument variant also fills numbered placeholders.
 */
package com.Privibex.superscripts;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/** Read data from the Properties Files */

public class ReadPropertiesFiles{
	//Used Strings and ints
	public String file;
	public String message;
	public int arg0 = 0;
	public int arg1 = 0;
	public static String fileSeparator= System.getProperty("file.separator");
    
    public static String ReadPropertiesfiles (String file,String message)
    										throws IOException {
    	String read = null;
    	
    	final Properties props = new Properties();
    	// Backslashes become the platform separator, so Windows-style names resolve on any OS.
    	file=file.replace("\\", fileSeparator);
    	File test = new File("");
    	String path = test.getAbsolutePath();
		FileInputStream fileinput = new FileInputStream(path+fileSeparator+"bin"+fileSeparator+"com"+fileSeparator+"helper"+fileSeparator
				                                            +"PropertiesFiles"+fileSeparator+file);
		props.load(fileinput);
		fileinput.close();
		read= props.getProperty(message);
		// Callers never receive null.
		if (read==null){
			read="No key "+message+" found in "+file;
		}

		// Properties.load reads ISO-8859-1, so re-decoding the bytes as UTF-8 restores UTF-8 text;
		// then "a <br> b" becomes "a<br>b", then "a\nb".
		return new String(read.getBytes("ISO-8859-1"), "UTF-8").replaceAll("<br> ", "<br>").replaceAll(" <br>", "<br>").replaceAll("<br>", "\n");
    }
    
    public static String ReadPropertiesFileswithArgmnts_multiple (String file,String message,String[] args)
            throws IOException {
    String read = null;

    final Properties props = new Properties();
    file=file.replace("\\", fileSeparator);
    File test = new File("");
    String path = test.getAbsolutePath();
	FileInputStream fileinput = new FileInputStream(path+fileSeparator+"bin"+fileSeparator+"com"+fileSeparator+"helper"+fileSeparator
			                                            +"PropertiesFiles"+fileSeparator+file);
	props.load(fileinput);
	fileinput.close();
	read= props.getProperty(message);
	if (read==null){
		read="No key "+message+" found in "+file;
	}
	else if (args!=null){
		for(int i=0;i<args.length;i++){
			read = read.replace("{"+i+"}", args[i]);
		}	
	}
	return new String(read.getBytes("ISO-8859-1"), "UTF-8").replaceAll("<br> ", "<br>").replaceAll(" <br>", "<br>").replaceAll("<br>", "\n");
	}

}
