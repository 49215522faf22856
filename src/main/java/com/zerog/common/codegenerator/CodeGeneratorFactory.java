/*
 * Maps generator names to generator classes in a static table and builds a new instance on each
 * request. Both MD5 generators are registered while the class initialises, so their names work
 * from the first lookup.
 */
package com.zerog.common.codegenerator;

import java.io.PrintStream;
import java.util.Dictionary;
import java.util.Hashtable;

public class CodeGeneratorFactory{


	private static PrintStream errStream =  System.err;
	private static PrintStream outStream =  System.out;

	/**
	 * Declared before inited because static fields initialise in textual order, and init() fills
	 * this table.
	 */
	private static Dictionary dict = new Hashtable();


	public static final boolean inited = init();


	public CodeGeneratorFactory() {

	}

	/**
	 * Returns null for an unregistered name, and a new instance on every other call.
	 */
	public static CodeGenerator createCodeGenerator(String name) {

		CodeGenerator cg = null;
		try {
	    	Class generator = (Class)dict.get(name);
			if (generator != null) {
				cg = instantiate(generator);
			}
		}catch (ClassCastException cce) {
			errStream.println(cce);
		}

		return cg;
	}

	public static void register(String name, Class generator){
		// A class is stored only if a trial instance builds and casts to CodeGenerator;
		// registering an existing name replaces its class.
		if (instantiate(generator) != null) {
			dict.put(name, generator);
		}
	}



	private static CodeGenerator instantiate(Class generator) {
		CodeGenerator cg = null;
		try {
			cg = (CodeGenerator)generator.newInstance();
		}catch (ClassCastException cce) {
			errStream.println(cce);
		}catch (InstantiationException ie) {
			errStream.println(ie);
		}catch (IllegalAccessException iae) {
			errStream.println(iae);
		}
		return cg;
	}

	private static boolean init() {
		register(MD5CodeGenerator.GENERATOR_NAME, (new MD5CodeGenerator()).getClass());
		register(MD5CleanCodeGenerator.GENERATOR_NAME, (new MD5CleanCodeGenerator()). getClass());
		return true;
	}

	public static void main(String[] args) {
		CodeGenerator cg = createCodeGenerator(MD5CodeGenerator.GENERATOR_NAME);
		System.out.println(cg.getCode("My very first test !"));

		cg = createCodeGenerator(MD5CleanCodeGenerator.GENERATOR_NAME);
		System.out.println(cg.getCode("My very first test !"));
	}
}
