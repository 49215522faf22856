/*
 * Starts a Java application described by properties files. main builds a LAX from the launcher
 * arguments and then calls launch. The constructor unescapes the arguments and merges the first
 * argument's file and an optional temporary file into the system properties. It then checks that
 * the main class and method are named, redirects the standard streams and records the version.
 * launch reads the class, method and argument string back from those system properties and invokes
 * the method reflectively, with parseArgs building its arguments. The saved console streams carry
 * error reports past any redirection.
 */
package com.zerog.lax;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.Vector;

public class LAX {
    
    /* The current LaunchAnywhere version. */
    public static final String LAX_VERSION = "4.0";

    //The following prefix is required in front each property.
    public static final String PROPERTYPREFIX = "lax.";

    public static final String VERSION = PROPERTYPREFIX + "version";

    /**
     * These are keys looked up in the system properties after the files are merged. The
     * constructor requires MAIN_CLASS and MAIN_METHOD, and launch also reads CMD_LINE_ARGS.
     */
    public static final String APP_NAME      = PROPERTYPREFIX + "application.name";
    public static final String MAIN_CLASS    = PROPERTYPREFIX + "main.class";
    public static final String MAIN_METHOD   = PROPERTYPREFIX + "main.method";
    public static final String CMD_LINE_ARGS = PROPERTYPREFIX + "command.line.args";
    public static final String USER_DIR      = PROPERTYPREFIX + "user.dir";

    public static final String INSTALL_DIRECTORY = PROPERTYPREFIX + "root.install.dir";
    public static final String NATIVE_LAUNCHER_INSTALL_DIRECTORY = PROPERTYPREFIX + "dir";

    public static final String LAX_MAIN_CLASS = PROPERTYPREFIX + "nl.java.launcher.main.class";
    public static final String LAX_MAIN_METHOD = PROPERTYPREFIX + "nl.java.launcher.main.method";

    public static final String CLASS_PATH = PROPERTYPREFIX + "class.path";

    public static final String CURRENT_VM = PROPERTYPREFIX + "nl.current.vm";

    /**
     * Each key names a file for its stream to use; setStdOutStdErr shows how missing, empty and
     * console values are handled.
     */
    public static final String STDIN = PROPERTYPREFIX + "stdin.redirect";
    public static final String STDOUT = PROPERTYPREFIX + "stdout.redirect";
    public static final String STDERR = PROPERTYPREFIX + "stderr.redirect";

    /**
     * The launcher arguments after unescaping, or null when main receives null. Index 0 is the
     * properties file path. Index 1 is the temporary environment file or the marker
     * lax_no_temp_file. Indexes from 2 on are the user arguments that parseArgs puts in place of
     * the placeholder.
     */
    private String[] nativeArgs;

    // The original standard out and standard error, saved before they are redirected.
    private PrintStream originalSTDOUT = System.out;
    /**
     * launch and verifyProperty report through these, so their messages stay on the console even
     * when the stream properties send System.err to a file or discard it.
     */
    private PrintStream originalSTDERR = System.err;

	/**
	 * Only a first argument ending in .lax, in any letter case, is loaded. Its properties are
	 * merged into the system properties so later System.getProperty calls see them. Any other
	 * first argument is ignored here, and args must hold at least one element.
	 */
	protected void addProperties(String[] args) throws IOException {
        if( args[0].toUpperCase().endsWith( ".LAX" ) ) {
            File laxFileObj = new File(args[0]);
                Properties laxProps = com.zerog.common.java.util.PropertiesUtil.loadProperties( laxFileObj );
            com.zerog.common.java.util.PropertiesUtil.mergeIntoProps( System.getProperties(), laxProps );
		}
    }


    /**
     * The steps run in a fixed order: unescape, merge files, verify, redirect streams, then set
     * flags. Later steps read properties that earlier ones merged.
     */
    public LAX( String[] args ) throws Throwable {


        /* Process args into this.nativeArgs */
        if ( args != null ) {
            nativeArgs = new String[ args.length ];
            for ( int i = 0; i < args.length; i++ ) {
                // Every later step, including the properties file path, sees the converted form.
                nativeArgs[ i ] = com.zerog.common.java.lang.StringUtil.convertFromEscapedUnicode( args[i] );
            }
        } else {
            nativeArgs = null;
        }

        /* Read the path from the arguments to the properties file and read props from file */
        if ( (nativeArgs != null) && ( nativeArgs.length > 0 ) ) {

			// The first file is merged before the checks below, because verifyProperty looks for
			// the main class and method in the system properties.
			addProperties(nativeArgs);

            // A missing property returns from the constructor early, so no redirection, version
            // property or debug output happens. main still goes on to call launch.
            if( !verifyProperty( MAIN_CLASS, nativeArgs[0] ) ) return;
            if( !verifyProperty( MAIN_METHOD, nativeArgs[0] ) ) return;

            //Get pre-launcher environment vars from the temporary file.
            //(unless LAX_NO_TEMP_FILE has been chosen by the launcher.)
            if( ( nativeArgs.length > 1 ) && !nativeArgs[1].equals("lax_no_temp_file") ) {
                // A path that does not exist is skipped silently. An existing file is read fully
                // before it is deleted, and its values are merged after those of the first file.
                File additionalPropsFile = new File( nativeArgs[1] );
                if ( ( additionalPropsFile != null ) && ( additionalPropsFile.exists() ) ) {
                Properties envProps = com.zerog.common.java.util.PropertiesUtil.loadProperties( new File( nativeArgs[1] ) );
                additionalPropsFile.delete();
                com.zerog.common.java.util.PropertiesUtil.mergeIntoProps( System.getProperties(), envProps );
                }
            }
        }
	else {
	    // With no arguments nothing is loaded, and the message goes to the saved console stream.
	    originalSTDOUT.println("Path not supplied to properties file");
	}


		// Redirection runs only when the lowercased os.name contains one of these substrings;
		// otherwise the standard streams stay as they are. For example, Linux becomes linux and
		// matches.
		String osName = System.getProperty("os.name").toLowerCase();
		if (osName.indexOf("unix")   != -1 ||
			osName.indexOf("irix")   != -1 ||
			osName.indexOf("netbsd") != -1 ||
			osName.indexOf("freebsd")!= -1 ||
			osName.indexOf("bsdi")   != -1 ||
			osName.indexOf("bsd")    != -1 ||
			osName.indexOf("unixware") != -1 ||
			osName.indexOf("aix")    != -1 ||
			osName.indexOf("dg/ux")  != -1 ||
			osName.indexOf("dgux")   != -1 ||
			osName.indexOf("linux")  != -1 ||
			osName.indexOf("machten")!=-1 ||
			osName.indexOf("nextstep")!=-1 ||
			osName.indexOf("rhapsody")!=-1 ||
			osName.indexOf("hp-ux")  != -1 ||
			osName.indexOf("hpux")   != -1 ||
			osName.indexOf("sunos")  != -1 ||
			osName.indexOf("solaris")!= -1 ||
			osName.indexOf("windows") != -1)
        {
            setStdOutStdErr();
        }


		/* List all the current properties for debugging */
				if (System.getProperty("LISTPROPS") != null) {
                    // This runs after redirection, so the listing goes wherever
                    // lax.stdout.redirect sent System.out, or nowhere.
                    com.zerog.common.java.util.PropertiesUtil.listProperties(System.out, System.getProperties());
				}

        /* disable the jit compiler if it was disabled in the lax file - do it before any jit code is run. */
        if( "off".equals( System.getProperty( "lax.java.compiler" ) ) ||
            "off".equals( System.getProperty( "lax.nl.java.compiler" ) ) ) {
            Compiler.disable();
        }

        /* Set the version of LaunchAnywhere */
        Properties props = System.getProperties();
		// System.getProperties returns the live property table, so the put alone stores the
		// version, and setProperties writes the same table back.
		props.put(VERSION, LAX_VERSION);
		System.setProperties(props);

		String LAX_DEBUG;
		// The flag comes from lax.nl.env.LAX_DEBUG and falls back to lax.control-key. Any value
		// other than the exact string false prints the version to System.err, which may already be
		// redirected.
		if ( ( LAX_DEBUG =  System.getProperty("lax.nl.env.LAX_DEBUG") ) == null ) {
			LAX_DEBUG = System.getProperty("lax.control-key");
		}
		if ( LAX_DEBUG != null && !LAX_DEBUG.equals("false") ) {
			System.err.println( "LAX Version = " + LAX_VERSION );
       	}
    }

    /**
     * Each stream follows the same rule. A missing or empty property attaches a null stream. The
     * value console, in any case and with any surrounding spaces, keeps the console stream, and a
     * value of only spaces also leaves it unchanged. Any other value is opened as a file. For
     * example, lax.stdout.redirect=Console leaves System.out alone, while an absent property sends
     * output to a NullOutputStream.
     */
    private void setStdOutStdErr () {
            String inFilename;
            if((inFilename = System.getProperty(STDIN)) != null) {
				   if(inFilename.length() > 0) {
					 if(!inFilename.toLowerCase().trim().equals("console") &&
						!inFilename.toLowerCase().trim().equals("")) {
						 try {
							// If the file cannot be opened, stdin stays as it was and the error is
							// printed.
							System.setIn(new FileInputStream(inFilename));
						} catch (java.io.FileNotFoundException e) {
							System.out.println("Error redirecting stdin from file.");
							e.printStackTrace();
						} catch ( IOException e ) {
							e.printStackTrace();
						}
					 }
				   } else {
					 System.setIn(new com.zerog.common.io.NullInputStream());
				   }
             } else {
                 System.setIn(new com.zerog.common.io.NullInputStream());
             }

           String outFilename;
           if((outFilename = System.getProperty(STDOUT)) != null) {
			   if(outFilename.length() > 0) {
				 if(!outFilename.toLowerCase().trim().equals("console") &&
					!outFilename.toLowerCase().trim().equals("")) {
					 try {
                         // FileOutputStream overwrites an existing file, so each launch starts the
                         // log afresh.
                         PrintStream ps = new PrintStream(new FileOutputStream(outFilename));
                         System.setOut(ps);
					     }
					 catch ( FileNotFoundException fnfe ) {
                             try {
                                 // When the named file cannot be created, output falls back to
                                 // out.txt in the working directory, and the notice is written
                                 // into that file.
                                 PrintStream ps = new PrintStream(new FileOutputStream("out.txt"));
                                 System.setOut(ps);
                                 System.out.println("Error redirecting stdout.  Output will be placed into 'out.txt' instead.");
						     }
							 catch ( IOException e ) {
								 e.printStackTrace();
							 }
				     } catch ( IOException e ) {
					     e.printStackTrace();
				     }
                 }
			   } else {
                 PrintStream ps = new PrintStream(new com.zerog.common.io.NullOutputStream());
                 System.setOut(ps);
			   }
		     } else {
                 PrintStream ps = new PrintStream(new com.zerog.common.io.NullOutputStream());
                 System.setOut(ps);
             }				

           String errFilename;
		    if((errFilename = System.getProperty(STDERR)) != null) {
                   if(errFilename.length() > 0) {
				     if(!errFilename.toLowerCase().trim().equals("console") &&
					    !errFilename.toLowerCase().trim().equals("")) {
                         /* If out == err, combine them. */
                         if (errFilename.equals(outFilename)) {
                             // The names are compared exactly, before trimming or case folding.
                             // Both streams then share the System.out chosen above, including the
                             // out.txt fallback.
                             System.setErr(System.out);
                         } else {
					         try {
                                 PrintStream ps = new PrintStream(new FileOutputStream(errFilename));
                                 System.setErr(ps);
                             }
					         catch (FileNotFoundException fnfe ) {
                                 try {
                                     // As with stdout, a file that cannot be opened sends stderr
                                     // to err.txt in the working directory, and the notice goes
                                     // into it.
                                     PrintStream ps = new PrintStream(new FileOutputStream("err.txt"));
                                     System.setErr(ps);
                                     System.err.println("Error redirecting stderr.  Output will be placed into 'err.txt' instead.");
						         }	
						         catch ( IOException e ) {
							         e.printStackTrace();
						         }
                            } catch ( IOException e ) {
					            e.printStackTrace();
				            }
                         }
                   }
			     } else {
                     PrintStream ps = new PrintStream(new com.zerog.common.io.NullOutputStream());
                     System.setErr(ps);
                 }
		     } else {
                 PrintStream ps = new PrintStream(new com.zerog.common.io.NullOutputStream());
                 System.setErr(ps);
             }

	}

	/**
	 * Runs after construction and reads the merged system properties. Each failed step prints a
	 * fixed explanation to the saved console error stream and ends the JVM with status -1, so no
	 * later step runs with a null class or method.
	 */
	protected void launch() throws Throwable {
        Properties props = System.getProperties();
        Class mainClass = null;
        String mainClassName = props.getProperty( LAX.MAIN_CLASS );
        Method mainMethod = null;
        String mainMethodName = props.getProperty( LAX.MAIN_METHOD );
        String rawArgsString = props.getProperty( LAX.CMD_LINE_ARGS );

        try {
            mainClass = Class.forName( mainClassName );
        } catch ( ClassNotFoundException e ) {
            originalSTDERR.println("LAX: Could not find main class.");
            originalSTDERR.println("The class " + mainClassName + " must be public and");
            originalSTDERR.println("have a public static void " + mainMethodName + "(String[]) method.");
            System.exit( -1 );
        }
        try {
            // This yields the String[] class, so only a method taking exactly one String[]
            // parameter is found.
            Class[] methodArgs = { new String[0].getClass() };
            mainMethod = mainClass.getMethod( mainMethodName, methodArgs );
        } catch ( NoSuchMethodException e ) {
            originalSTDERR.println("LAX: Method is inaccessible.");
            originalSTDERR.println("The class " + mainClassName + " must be public and");
            originalSTDERR.println("have a public static void " + mainMethodName + "(String[]) method.");
            System.exit( -1 );
        }
        try {
            // parseArgs runs inside this try, so what it throws is reported here. The array is
            // wrapped in a one-element Object[] so invoke passes it as the single argument rather
            // than spreading it. The null receiver means the method must be static; for an
            // instance method invoke throws NullPointerException, which the branch below reports.
            Object[] mainArgs = { parseArgs( rawArgsString ) };
            mainMethod.invoke( null, mainArgs );
        } catch ( IllegalAccessException iae ) {
            originalSTDERR.println("LAX: Method is inaccessible.");
            originalSTDERR.println("The class " + mainClassName + " must be public and");
            originalSTDERR.println("have a public static void " + mainMethodName + "(String[]) method.");
            System.exit( -1 );
        } catch ( IllegalArgumentException iare ) {
            originalSTDERR.println("LAX: Method is inaccessible.");
            originalSTDERR.println("The class " + mainClassName + " must be public and");
            originalSTDERR.println("have a public static void " + mainMethodName + "(String[]) method.");
            System.exit( -1 );
        } catch ( InvocationTargetException ite ) {
            originalSTDERR.println("LAX: Method.invoke() threw an InvocationTargetException:");
            // getTargetException unwraps what the invoked method itself threw, so the trace shows
            // the application's own failure.
            ite.getTargetException().printStackTrace(originalSTDERR);
            originalSTDERR.println("LAX: exiting.");
            System.exit( -1 );
        } catch ( NullPointerException e ) {
            originalSTDERR.println("LAX: Method.invoke() threw a NullPointerException:");
            e.printStackTrace(originalSTDERR);
            originalSTDERR.println("LAX: exiting.");
            System.exit( -1 );
        } catch ( Exception e ) {
            originalSTDERR.println("LAX: Method.invoke() threw an Exception:");
            e.printStackTrace(originalSTDERR);
            originalSTDERR.println("LAX: exiting.");
            System.exit( -1 );
        } catch ( Throwable t ) {
            // Catch order runs from specific to general. This last branch takes Errors, which the
            // Exception branch does not catch.
            originalSTDERR.println("LAX: This Java Application has encountered an unexpected error and will now exit.");
            t.printStackTrace(originalSTDERR);
            originalSTDERR.println("LAX: exiting.");
            System.exit( -1 );
        }
    }

    /**
     * Returns whether the property is set, printing the missing key and the properties file path
     * to the saved console stream when it is not. An empty value counts as set.
     */
    private boolean verifyProperty( String property, String laxLocation ) {
        if( System.getProperty( property ) == null ) {
            originalSTDERR.println("The properties files is missing an essential property: " + property + ". Please make sure it exists in the properties file: " + laxLocation );
            return false;
        } else {
            return true;
        }
    }

    /**
     * Splits the argument string with LAXQuotedStreamTokenizer, keeps only the three token types
     * below, then puts the user arguments from nativeArgs[2] onward in place of each
     * $CMD_LINE_ARGUMENTS$ token. A null or empty string gives an empty array. A tokenizer
     * exception is printed, and the tokens read before it are kept.
     */
    private String[] parseArgs( String args ) {
        if (( args != null ) && ( args.length() > 0 )) {

            LAXQuotedStreamTokenizer st = new LAXQuotedStreamTokenizer( new StringReader( args ) );
            Vector vArgs = new Vector();
            String nextToken;

            try {
                // Token types -10, -11 and -12 are the tokenizer's argument tokens
                while ( ( nextToken = st.getNextToken() ) != null ) {
                    if ( st.getType() == LAXQuotedStreamTokenizer.WORDS ) {
                        vArgs.addElement( nextToken );
                    } else if ( st.getType() == LAXQuotedStreamTokenizer.FULL_QUOTED ) {
                        vArgs.addElement( nextToken );
                    } else if ( st.getType() == LAXQuotedStreamTokenizer.HALF_QUOTED ) {
                        vArgs.addElement( nextToken );
                    }
                }
            } catch ( Exception e ) {
                e.printStackTrace(originalSTDERR);
            }

            if ( vArgs.size() <= 0 ) {
                return new String[0];
            } else {
                for( int m = 0; m < vArgs.size(); m++ ) {
                    Object currentElement = vArgs.elementAt( m );
                    if ( currentElement.equals("$CMD_LINE_ARGUMENTS$") ) {
                        // Skip the first couple arguments as these are properties
                        // file and temporary store ( Env Vars information )...
                        for( int n = nativeArgs.length - 1; n > 1; n-- ) {
                            // Inserting from the last argument down to index 2 at the same
                            // position keeps their order. For example, with nativeArgs {app.lax,
                            // env.tmp, a, b} and tokens x $CMD_LINE_ARGUMENTS$ y, this gives x a b
                            // $CMD_LINE_ARGUMENTS$ y.
                            vArgs.insertElementAt( nativeArgs[n], m );
                        }
                        // removeElement drops the first element equal to the placeholder, leaving
                        // x a b y in the example. The loop then goes on over the inserted
                        // arguments.
                        vArgs.removeElement( currentElement );
                    } /// end if ...
                } /// end for ...

                String[] rArgs = new String[ vArgs.size() ];
                for ( int k = 0; k < vArgs.size(); k++ ) {
                    rArgs[k] = (String) vArgs.elementAt(k);
                }
                return rArgs;
            }
        } else {
            return new String[0];
        }
    }


    /**
     * Construction and launch share one handler. Any Throwable from either is printed to
     * System.err, which by then may be redirected or discarded, and the JVM exits with status -1.
     */
    public static void main( String[] args ) {
        try {
            LAX lax = new LAX( args );
            lax.launch();
        } catch ( Throwable t ) {
            System.err.println("LAX: Internal LaunchAnywhere Application Error:");
	        t.printStackTrace(System.err);
            System.err.println("LAX: exiting.");
            System.exit( -1 );
        }
    }

}
