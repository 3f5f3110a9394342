// Stand-in for AdColony's mediation adapter, which is not served here: the plug-in only names its
// class as the key of the AdColony extras in an ad request.
package com.jirbo.adcolony;

public class AdColonyAdapter {
}
