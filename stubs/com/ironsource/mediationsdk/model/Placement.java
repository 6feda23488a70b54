// Stand-in for the IronSource mediation SDK (see README): a plain local replacement, no ad service.
package com.ironsource.mediationsdk.model;

/**
 * It has no reward name or amount, unlike the real Placement.
 */
public class Placement {
}
