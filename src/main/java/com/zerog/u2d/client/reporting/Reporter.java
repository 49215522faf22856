package com.zerog.u2d.client.reporting;

import com.zerog.common.ResourceLoader;
import com.zerog.common.ResourceNotFoundException;
import com.zerog.common.properties.CustomProperties;
import com.zerog.u2d.client.LogService;
import com.zerog.u2d.reporting.ClientTaskNotification;
import com.zerog.u2d.reporting.TaskStatus;

import java.io.IOException;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.URL;
import java.net.UnknownHostException;

public class Reporter
{
   private String clientCode = "";  // used to identify the origin of the reports
   public static final URL COLLECTOR_URL;  // the server-side endpoint to send the notification
   static
   {
      URL crURL = null;  // the server-side endpoint to send the notification
      try{
         String ucURL = ResourceLoader.getString(Reporter.class, "ClientTaskCollectorURL");
         crURL = new URL(ucURL);
      }catch (ResourceNotFoundException rnfe)
      {
         ;  // do nothing, assume crURL = null
      }catch (MalformedURLException mf)
      {
         ;  // do nothing, assume crURL = null
      }
      COLLECTOR_URL = crURL;
   }

   public Reporter(String clientCode)
   {
      this.clientCode = clientCode;
   }


   public String getClientCode()
   {
      return clientCode;
   }


   protected void report(URL serverUrl, CustomProperties reportingInfo, Exception exception) throws IOException
   {
      boolean shouldReport = true;
      if (exception != null)
      {
         try{
            throw exception;
         }catch (ConnectException ce)  // server not running, or too busy
         {
            shouldReport =  true;
         }catch (SocketException se)  // interrupted, or too busy
         {
            shouldReport =  false;
         }catch (UnknownHostException uhe)  // no connection to Internet
         {
            shouldReport =  false;
         }catch (Exception e)
         {
            shouldReport =  true;
         }
      }
      if (shouldReport)
      {
         reportingInfo.send(serverUrl);
      }
   }


   public void reportSuccess(ClientTaskNotification ctn)
   {
      try{
         if (COLLECTOR_URL != null)
         {
            ctn.setClientCode(clientCode);
            ctn.setTaskStatus(TaskStatus.SUCCESS);
            ctn.setHostAddress(getHostAddress());
            report(COLLECTOR_URL, ctn, null);
         }
      }catch (ConnectException ce)  // server not running, or too busy
      {
         logServerError();
      }catch (Exception e)
      {
         LogService.logError(e.getMessage());
      }
   }


   public void reportFailure(ClientTaskNotification ctn, Exception exception)
   {
      try{
         if (COLLECTOR_URL != null)
         {
            ctn.setClientCode(clientCode);
             ctn.setHostAddress(getHostAddress());
            if (exception != null)
            {
               ctn.setExceptionName(getFriendlyExceptionName(exception));
               ctn.setExceptionMessage(exception.getMessage());
            }
            report(COLLECTOR_URL, ctn, exception);
         }
      }catch (ConnectException ce)  // server not running, or too busy
      {
         logServerError();
      }catch (Exception e)
      {
         LogService.logError(e.getMessage());
      }
   }


   protected String getHostAddress()
   {
      try {
         return InetAddress.getLocalHost().getHostAddress();

      } catch (UnknownHostException uhe) {
         return null;
      } catch (SecurityException se) {
         return null;
      }
   }


   /**
    * Accepts exception instance and returns a String that is a friendlied version of its name.
    * e.g. StartTaskException becomes "Start Task"
    *
    * @param e The exception to be converted.
    * @return a readable version of the Exception's name.
    */
   String getFriendlyExceptionName(Exception e)
   {
      Class c = e.getClass();
      if (c == Exception.class)
         return "Exception";

      String name = c.getName();
      // Remove package name
      int nPos = name.lastIndexOf('.');
      if (nPos > -1)
         name = name.substring(nPos + 1);

      // Remove "Exception"
      nPos = name.lastIndexOf("Exception");
      if (nPos > -1)
         name = name.substring(0, nPos);

      // Add space between words
      char previousChar, currentChar, charA = name.charAt(0);
      previousChar = charA;
      StringBuffer sbName = new StringBuffer(String.valueOf(charA));
      for (int i = 1; i < name.length(); i++) {
         currentChar = name.charAt(i);
         if (Character.isUpperCase(currentChar) && (!Character.isUpperCase(previousChar)) && (previousChar != '$'))
            sbName.append(' ');

         sbName.append(currentChar);
         previousChar = currentChar;
      }
      return sbName.toString();
   }

   private void logServerError()
   {
      LogService.logError("Unable to connect to reporting server: " + COLLECTOR_URL);
   }
}
