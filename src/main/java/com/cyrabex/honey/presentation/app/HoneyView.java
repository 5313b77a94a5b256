/*
 * Marker interface with no methods that bounds the view type presenters accept.
 */
package com.cyrabex.honey.presentation.app;

public interface HoneyView {

}
