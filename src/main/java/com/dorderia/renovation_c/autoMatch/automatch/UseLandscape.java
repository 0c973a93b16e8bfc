package com.dorderia.renovation_c.autoMatch.automatch;

/**
 * Marker interface without members.
 */

public interface UseLandscape {

}
