// Stand-in for the Runnable Volley runs after delivering a response.
package adsconfig;

public interface DeliveryCallback extends Runnable {
}
