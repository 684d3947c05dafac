/*
 * Raw HashMap from node names to layout nodes, used for lookups during layout.
 */
package rcs.akbd.imservice.keyboard;

import java.util.HashMap;

final class NodeMap extends HashMap {
    private static final long serialVersionUID = 1;
}
