/*
 * Measurement systems as plain constants with no attached conversion data.
 */
package com.bralador.milk24agent.models.enums;

public enum UnitSystem {
    Metric, Imperial, USCustomary
}
