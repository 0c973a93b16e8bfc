// Plain stand-in (not rebuilt) for the AMap search SDK's SuggestionCity (the stand-in suggests none).
package com.amap.api.services.core;

public class SuggestionCity {
}
