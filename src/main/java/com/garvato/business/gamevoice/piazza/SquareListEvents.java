/*
 * An empty interface that declares no methods.
 */
package com.garvato.business.gamevoice.piazza;

public interface SquareListEvents {
}
