/*
 * The places call audio can play: earpiece, loudspeaker or Bluetooth headset.
 */
package cz.dorvezo.libsoftphone;

public enum AudioRoute {
	Receiver,
	Speaker,
	BluetoothSCO
}
