/*
 * Allows switching accounts and, on save, derives the host entries of the main and second account
 * from their entered user names, writing them back into the same account map.
 */
package cz.dorvezo.settings;

import cz.dorvezo.ali.xml.Node;
import cz.dorvezo.forms.data.AccountManagement;

import java.util.Map;

class OthosAccountManagement extends AccountManagement
{
	// account entry names
	private static final String HOST = "host";
	private static final String USERNAME = "username";
	
	@Override
	public boolean allowSwitchAccounts()
	{
		return true;
	}
	
	// assigns host names of both accounts based on the entered user names
	@Override
	public String changeAccountSave(Map<String, Node> account, String accountId, StringBuffer accountDescription)
	{
		String username = account.get(USERNAME).getBasicValue();
		// Only the first three characters form the host prefix: 'abcdef' gives
		// 'abc.voip.provider.example'; shorter names are kept whole.
		if (username.length() > 3)
		{
			username = username.substring(0, 3);
		}
		account.put(HOST, new Node(HOST, username + ".voip.provider.example"));
		
		String ipbaxusername = account.get(Settings.secondAccountPrefix+USERNAME).getBasicValue();
		account.put(Settings.secondAccountPrefix + HOST, new Node(Settings.secondAccountPrefix + HOST, ipbaxusername + ".ipbax.provider.example"));
		
		return null;
	}
}
