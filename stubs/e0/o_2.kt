// Stand-in for Composer as the shrunk code sees it; the one kind in use is the s_2 wrapper.
package e0

/**
 * The composer type the shrunk lambdas take. They cast it to [s_2] before asking it anything.
 */
abstract class o_2
