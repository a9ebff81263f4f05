// Stand-in for the Adobe AIR runtime's FREInvalidObjectException: the AIR runtime is the host that loads
// this code and brings the real class.
package com.adobe.fre;

public class FREInvalidObjectException extends Exception {
}
