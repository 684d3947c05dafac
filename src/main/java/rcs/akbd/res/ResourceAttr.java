package rcs.akbd.res;

/**
 * resource identifier 
 * 
 */
public final class ResourceAttr {
}
