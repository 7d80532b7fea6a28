// Stand-in for Sun's Jimi library, which no registry serves: the exception it throws.
package com.sun.jimi.core;

public class JimiException extends Exception {

	public JimiException(String message) {
		super(message);
	}
}
