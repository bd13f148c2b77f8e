/*
 * Holds a public mutable int count, which starts at zero.
 */
package app.holder;

import com.LanriRia.ir.smarttv.drivers.SmartTvDriver;

public final class CounterHolder {
    public int count;

    public CounterHolder(SmartTvDriver smartTvDriver) {
    }
}
