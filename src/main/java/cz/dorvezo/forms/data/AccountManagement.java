/*
 * Account handling that never allows account switching; its save ignores all input and returns
 * null.
 */
package cz.dorvezo.forms.data;

import cz.dorvezo.ali.xml.Node;

import java.util.Map;

/**
 * Account handling for a build with a single account: saving changes nothing.
 */
public class AccountManagement
{
	public boolean allowSwitchAccounts()
	{
		return false;
	}
	
	public String changeAccountSave(Map<String, Node> account, String accountId, StringBuffer accountDescription)
	{
		return null;
	}
}
