/*
 * Uploads one local file into a remote directory over SFTP with JSch, using password login on port
 * 22. The constructors set static connection fields, either from values looked up through
 * SeleniumWebdriver.getEnvVarValue or from their arguments, and sftpUpLoad reads those fields. As
 * a result, the most recent constructor call decides where every upload goes. Errors are logged,
 * not thrown.
 */
package com.Privibex.ssh;

import com.Privibex.SeleniumWebdriver;
import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpProgressMonitor;
import com.jcraft.jsch.UserInfo;

import java.io.File;

public class Sftp_put {

    //site info
    public static String host = null;
    public static String user = null;
    public static String passwd = null;
    public static String local = null;
    public static String remote = null;

    /**
     * Looks up all five settings under IP, SSHUSER, SSHPASSWORD, LOCALFOLDER and REMOTEFOLDER.
     */
    public Sftp_put() {
        host = SeleniumWebdriver.getEnvVarValue("IP");
        user = SeleniumWebdriver.getEnvVarValue("SSHUSER");
        passwd = SeleniumWebdriver.getEnvVarValue("SSHPASSWORD");
        local = SeleniumWebdriver.getEnvVarValue("LOCALFOLDER");
        remote = SeleniumWebdriver.getEnvVarValue("REMOTEFOLDER");
    }

    /**
     * Only the two folders come from the caller; the connection settings still come from the
     * looked-up values.
     */
    public Sftp_put(String Local, String Remote) {
        host = SeleniumWebdriver.getEnvVarValue("IP");
        user = SeleniumWebdriver.getEnvVarValue("SSHUSER");
        passwd = SeleniumWebdriver.getEnvVarValue("SSHPASSWORD");
        local = Local;
        remote = Remote;
    }

    public Sftp_put(String IP, String User, String Passwd, String Local, String Remote) {
        host = IP;
        user = User;
        passwd = Passwd;
        local = Local;
        remote = Remote;
    }

    /**
     * Opens a fresh session on each call and disconnects it in finally, so repeated uploads do not
     * share a connection.
     */
    public void sftpUpLoad(String filename) {
        Session session = null;
        try {
            JSch jsch = new JSch();
            int port = 22;

            session = jsch.getSession(user, host, port);

            // username and password will be given via UserInfo interface.
            UserInfo ui = new MyUserInfo(passwd);
            ui.promptPassword(passwd);
            session.setUserInfo(ui);
            session.connect();

            Channel channel = session.openChannel("sftp");
            channel.connect();
            ChannelSftp c = (ChannelSftp) channel;

            //cd to directory, uploads into it
            c.cd(remote);
            //Local remoteto upload and put the name to be seen on the server
            //mode = overwrite
            SftpProgressMonitor monitor = new MyProgressMonitor();
            int mode = ChannelSftp.OVERWRITE;
            // The source path is built from the local field, not through lcd, and "." targets the
            // remote folder entered by cd. Example: local "/up", filename "x.txt" and remote "/in"
            // upload /up/x.txt to /in/x.txt, overwriting any existing file.
            c.put(local + File.separator + filename, ".", monitor, mode);
            SeleniumWebdriver.LOGGER.info("\tFile " + filename + " uploaded");
            c.quit();
            c.exit();
            channel.disconnect();
        } catch (Exception e) {
            // The log line carries the exception but not the file name, and the method returns
            // normally whether or not the upload worked.
            SeleniumWebdriver.LOGGER.error("\tException ERROR : " + e);
        } finally {
            if (session != null) session.disconnect();
        }


    }
}
