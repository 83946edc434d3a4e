/*
 * Checks whether a host name resolves and answers a system ping. isDomain resolves the name with
 * InetAddress and passes the address text to isReachable, which runs "ping <ip> -w 2" and reads
 * its output lines until one contains "bytes from". An unresolvable name or any failure while
 * running ping yields false. main reads one line from standard input and checks it, discarding the
 * result.
 */
package com.zb.garment.qrcode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class PingDomain {
    public boolean isDomain(String key) throws IOException {
        boolean ret = false;
        InetAddress ipAddr = null;
        try {
            ipAddr = InetAddress.getByName(key);
            // UnknownHostException leaves ret false, so a name that does not resolve reads the
            // same as an unreachable host; other IO errors propagate to the caller.
            ret = isReachable(ipAddr.getHostAddress());
        } catch (UnknownHostException e) {
        }

        return ret;
    }

    private boolean isReachable(String hostIp) {

        boolean flag = false;
        BufferedReader in = null;
        Process pingProc = null;
        // The -w 2 option gives ping a two-second deadline, so the read loop ends when the process
        // exits even if no reply comes.
        String shellCmd = "ping " + hostIp + " -w 2";
        try {
            pingProc = Runtime.getRuntime().exec(shellCmd);
            in = new BufferedReader(new InputStreamReader(pingProc.getInputStream()));
            String status = "";
            while ((status = in.readLine()) != null) {
                // The first "bytes from" line is taken as a reply, and the process is stopped at
                // once without waiting for the rest of its output.
                if (status.contains("bytes from")) {
                    flag = true;
                    pingProc.destroy();
                    break;
                }
            }
        } catch (Exception e) {

        } finally {
            try {
                in.close();
            } catch (Exception e) {

            }
            // The process streams are closed, the process destroyed and then waited for, so it has
            // ended before the method returns.
            if (pingProc != null) {
                try {
                    pingProc.getErrorStream().close();
                    pingProc.getOutputStream().close();
                } catch (Exception e) {

                }
                pingProc.destroy();
                try {
                    pingProc.waitFor();
                } catch (InterruptedException e) {
                    // The interrupt flag is set again so callers can still see the interruption.
                    Thread.currentThread().interrupt();
                }
            }
        }
        return flag;
    }


    public static void main(String[] args) throws Exception {
        String url = new BufferedReader(new InputStreamReader(System.in)).readLine();
        PingDomain p = new PingDomain();
        p.isDomain(url);
    }
}
