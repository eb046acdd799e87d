/*
 * Downloads one file from a remote directory over SFTP with JSch, using password login on port 22.
 * The constructors fill static connection fields (host, user, password, local and remote folders),
 * either from values looked up through SeleniumWebdriver.getEnvVarValue or from their arguments.
 * Both static sftpDnLoad methods read those fields, so an instance must be built before either
 * download is called. Each download opens its own session and sftp channel, changes to the remote
 * and local folders, and fetches remote/filename. It logs success or the failure message and does
 * not throw.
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
import java.io.FileOutputStream;
import java.io.IOException;

public class Sftp_get {

    //site info
    public static String host = null;
    /**
     * Because these fields are static, each constructor call replaces the values that every later
     * download uses, whichever instance made the call.
     */
    public static String user = null;
    public static String passwd = null;
    public static String local = null;
    public static String remote = null;

    /**
     * Reads all five settings under the keys IP, SSHUSER, SSHPASSWORD, LOCALFOLDER and
     * REMOTEFOLDER.
     */
    public Sftp_get() {
        host = SeleniumWebdriver.getEnvVarValue("IP");
        user = SeleniumWebdriver.getEnvVarValue("SSHUSER");
        passwd = SeleniumWebdriver.getEnvVarValue("SSHPASSWORD");
        local = SeleniumWebdriver.getEnvVarValue("LOCALFOLDER");
        remote = SeleniumWebdriver.getEnvVarValue("REMOTEFOLDER");
    }

    /**
     * Keeps the connection settings from the looked-up values but takes both folders from the
     * caller.
     */
    public Sftp_get(String Local, String Remote) {
        host = SeleniumWebdriver.getEnvVarValue("IP");
        user = SeleniumWebdriver.getEnvVarValue("SSHUSER");
        passwd = SeleniumWebdriver.getEnvVarValue("SSHPASSWORD");
        local = Local;
        remote = Remote;
    }

    public Sftp_get(String IP, String User, String Passwd, String Local, String Remote) {
        host = IP;
        user = User;
        passwd = Passwd;
        local = Local;
        remote = Remote;
    }

    /**
     * Saves the file under its own name, because after lcd the destination "." is the local
     * folder. Example: remote "/data", local "/tmp" and filename "a.csv" fetch /data/a.csv into
     * /tmp/a.csv and replace any existing file. Failures are only logged, so the method returns
     * normally either way.
     */
    public static void sftpDnLoad(String filename) {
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

            //cd to remote and local directories, downloads into the local one
            c.cd(remote);
            // lcd sets the folder that relative local paths resolve against, including the "."
            // passed to get below.
            c.lcd(local);
            //mode = overwrite
            SftpProgressMonitor monitor = new MyProgressMonitor();
            int mode = ChannelSftp.OVERWRITE;
            c.get(remote + "/" + filename, ".", monitor, mode);
            SeleniumWebdriver.LOGGER.info("\tFile " + filename + " download completed ");
            c.quit();
            c.exit();
            channel.disconnect();
        } catch (Exception e) {
            SeleniumWebdriver.LOGGER.error("ERROR : " + filename + " " + e.getMessage());
        } finally {
            // Disconnecting in finally closes the session even when a step above threw; the
            // channel itself is disconnected only on the success path.
            if (session != null) session.disconnect();
        }
    }

       /**
        * Writes the remote file through a stream so that it can be stored under a different name,
        * filenameSave.
        */
       public static void sftpDnLoad(String filename, String filenameSave) {
        Session session = null;
        FileOutputStream fos = null;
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

            //cd to remote and local directories
            c.cd(remote);
            c.lcd(local);
            //a relative name is saved in the local directory
            fos = new FileOutputStream(new File(filenameSave).isAbsolute() ? filenameSave : c.lpwd() + File.separator + filenameSave);

            c.get(remote + "/" + filename, fos);
            SeleniumWebdriver.LOGGER.info("\tFile " + filename + " download completed and saved as " + filenameSave);
            c.quit();
            c.exit();
            channel.disconnect();
        } catch (Exception e) {
            SeleniumWebdriver.LOGGER.error("ERROR : " + filename + " " + e.getMessage());
        } finally {
            // The stream is closed even when the transfer failed, and a close failure is ignored
            // so that the session still disconnects.
            try {
                if (fos != null) fos.close();
            } catch (IOException e) {
            }
            if (session != null) session.disconnect();
        }
    }
}
