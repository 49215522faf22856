/*
 * Launches external programs through Runtime.exec after two preparation steps: the command array
 * is rewritten for the running platform, and the program file is given the Unix execute bit. The
 * File overloads build an array with the absolute path first and pass it to exec(String[]). That
 * method calls tweakCommandsForPlatform, then makeFileExecutable on the first rewritten element,
 * then Runtime.exec. Platform, OS and VM flags choose the rewriting branch.
 */
package com.zerog.common.java.lang;

import com.zerog.common.io.win32.Win32FileUtil;
import com.zerog.common.runtime.OS;
import com.zerog.common.runtime.Platform;
import com.zerog.common.runtime.VM;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

public class RuntimeUtil
{
    /**
     * Executes the specified command line as built by packaging the
     * <code>arguments</code> with the <code>executableFile</code>.  The
     * method will try and set the file's exec bit before executing.
     * The command args are adjusted before execution to ensure
     * compatibility with the current platform.
     *
     * @param	executableFile Must point to an executable file, will throw an exception if it doesn't
     * @param	arguments An optional set of arguments that will be passed to the executable file
     *
     * @return	The process corresponding to the executable file
     */
    public static Process exec( File	executableFile,
        String[]	arguments) throws IOException
    {
        String[]	args	= null;

        // arguments must be non-null; an empty array yields a command of just the path.
        args = new String[ arguments.length + 1];

        args[	0	] = executableFile.getAbsolutePath();

        System.arraycopy( arguments, 0, args, 1, arguments.length);

        return exec( args);
    }


    /**
     * Executes the specified executable file without arguments.
     * The command args are adjusted before execution to ensure
     * compatibility with the current platform.
     *
     * @param	executableFile Must point to an executable file, will throw an exception if it doesn't
     *
     * @return	The process corresponding to the executable file
     */
    public static Process exec( File	executableFile) throws IOException
    {
        return exec( executableFile, new String[]{});
    }


    /**
     * Executes the specified command line.
     * The method will try and set the exec bit of the first element before executing.
     * The command args are adjusted before execution to ensure
     * compatibility with the current platform.
     *
     * @param	arguments	An array of strings indicating the command to execute.
     *
     * @return	The process corresponding to the command, or null if the command is empty
     */
    public static Process exec( String[] arguments) throws IOException
    {
        Process	p	= null;

        String[]	formattedArgs = tweakCommandsForPlatform(arguments);
        // Nothing runs and null is returned when rewriting leaves no elements, for example on
        // Macintosh when no element names an existing file.
        if (formattedArgs.length>0)
        {
            makeFileExecutable( new File( formattedArgs[0]));
            p = Runtime.getRuntime().exec(formattedArgs);
        }

        return p;
    }


    /**
     * Adjusts the command array for the quirks of the current platform:
     * drops non-file arguments on MacOS and quotes arguments with spaces on Windows.
     */

    private static String[] tweakCommandsForPlatform( String[]	commands)
    {
        // Works on a copy so quoting or filtering never changes the caller's array.
        String[] result = (String[])commands.clone();
        int n;
        if ( Platform.IS_MACINTOSH)
        {
            // On Macintosh, non-file arguments are stripped unless the command is exactly "java"
            // on a VM other than MRJ 2.0. So {"java", "-cp", dir} stays whole on later MRJ
            // versions but loses "-cp" on 2.0.
            if ( !result[0].equals("java") || VM.MRJ_2_0.isCurrent())
            {
                result = removeNonFileArgs(result);
            }
        }
        else if ( Platform.IS_WINDOWS)
        {
            if ( OS.WINDOWS_NT.isCurrent() || OS.WINDOWS_2000.isCurrent() )
            {
                // For .exe programs every element containing a space is quoted, the program path
                // included: {"C:\Program Files\a.exe", "x y"} becomes two quoted elements.
                if ( result[0].toLowerCase().endsWith(".exe"))
                {
                    // Make sure we've got quoted args.
                    for (int i=0; i<result.length; i++)
                    {
                        if (StringUtil.contains( result[i], ' '))
                        {
                            result[i] = "\"" + result[i] + "\"";
                        }
                    }
                    return result;
                }
                else if ( result[0].toLowerCase().endsWith(".bat"))
                {
                    boolean argsHaveSpaces = false;
                    // Counts down to index 1 only, so the batch file path is left for the separate
                    // decision below.
                    for (n = result.length-1; n > 0; n--)
                    {
                        if (StringUtil.contains(result[n], ' '))
                        {
                            argsHaveSpaces = true;
                            result[n] = "\"" + result[n]+ "\"";
                        }
                    }
                    if (StringUtil.contains( result[0], ' '))
                    {
                        // A spaced .bat path is wrapped in quotes only when no argument needed
                        // quoting; when arguments were quoted too, the path is replaced by
                        // whatever Win32FileUtil.getBestDOSPath returns.
                        if (argsHaveSpaces)
                        {
                            result[0] = Win32FileUtil.getBestDOSPath(result[0]);
                        }
                        else
                        {
                            result[0] = "\"" + result[0] + "\"";
                        }
                    }
                    return result;
                }
            }
            else
            {
                // On other Windows versions every spaced element is quoted, whatever the program's
                // extension.
                for (n = 0; n < result.length; n++)
                {
                    if (StringUtil.contains( result[n], ' '))
                    {
                        result[n] = "\"" + result[n] + "\"";
                    }
                }
                return result;
            }
        }

        // Reached unchanged on platforms other than Macintosh and Windows, and on NT or 2000 for
        // commands ending in neither .exe nor .bat.
        return result;
    }


    private static String[] removeNonFileArgs( String[]	commands)
    {
        Vector	commandVector	= new Vector();

        // Keeps, in order, only elements that name an existing file or directory, with relative
        // names resolved against the working directory; option flags are dropped.
        for ( int i = 0; i < commands.length; i++)
        {
            File	file	= new File( commands[ i]);

            if ( file.exists())
            {
                commandVector.addElement( commands[ i]);
            }
        }

        String	command[]	= new String[ commandVector.size()];

        commandVector.copyInto( command);

        return command;
    }


    /**
     * Make the specified file a unix executable.
     * @param file the file to be made an executable.
     */
    public static void makeFileExecutable(File file)
    {
        try
        {
            //-- If it's a unix, try and make the file a unix executable.
            if (Platform.UNIX.isCurrent())
            {
                String[] chmodCmdArray = { "chmod", "+x", file.getAbsolutePath() };
                // chmod's exit status is never read; only exceptions count as failure.
                Process p = Runtime.getRuntime().exec(chmodCmdArray);
                try
                {
                    // Waiting ensures chmod has finished before the caller goes on to exec the
                    // file.
                    p.waitFor();
                    p.getOutputStream().close();
                    p.getInputStream().close();
                    p.getErrorStream().close();
                }
                catch (InterruptedException ie)
                {
                    // Turns an interrupt into IOException so the single catch below handles both
                    // failures.
                    throw new IOException("Could not wait for chmod command to finish.");
                }
            }
        }
        catch (IOException e)
        {
            // Failure is printed to stdout and swallowed, so exec still tries to run the file.
            System.out.println("RuntimeUtil.exec: Unable to make the file an executable. Let's try to run anyway. Exception: "+e.getMessage());
        }
    }
}
