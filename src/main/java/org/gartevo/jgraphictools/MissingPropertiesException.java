/*
 * Checked exception that hands only a caller-supplied message to its superclass.
 */
package org.gartevo.jgraphictools;

public class MissingPropertiesException extends java.lang.Exception {

	public MissingPropertiesException(String message) {
		super(message);	
	}

}
