package cz.dorvezo.settings;

/**
 * Settings specific to this white label build.
 * 
 * Settings should be set only if they must have different value than that assigned in Settings.java
 */
public class WhitelableSpecificSettings {
	
	/**
	 * Must run before the settings are read. It changes only the values that differ from the
	 * Settings defaults.
	 */
	public static void initSettings ()
	{
		Settings.whitelabel = true;
				
		Settings.applicationId = "APPLICATION_ID_PLACEHOLDER";
		Settings.addonCode = "ot";
				
		Settings.addBalance = true;
		
		// The second account's entries are stored with this prefix, e.g. "ipabx_username" and
		// "ipabx_host".
		Settings.secondAccountPrefix = "ipabx_";
		
		Settings.accountManagement = new OthosAccountManagement();
		Settings.secondAccountName = "iPaBX";
	
		Settings.Addons.Zrtp.addon = false;	
	}

}
