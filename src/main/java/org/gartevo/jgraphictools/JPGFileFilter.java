/*
 * Accepts, for directory listings, only names ending in "jpg".
 */
package org.gartevo.jgraphictools;

import org.gartevo.utils.AbstractFileNameFilter;

/**
 * Class JPGFileFilter
 */
public class JPGFileFilter
    extends AbstractFileNameFilter {

    // Constructors

    /**
     * Constructor JPGFileFilter
     */
    public JPGFileFilter() {
        // Case is ignored: "A.JPG" passes.
        this.suffix = "jpg";
    }

}
