// Stand-in for the platform's hook interface, which is not to be had here.
package com.valtarex.mtp.core.generic.handlers;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * Hook through which the platform passes the JSON result of a query.
 */
public interface OnAfterQuery {

    JsonNode onAfterQuery(JsonNode dataIn);
}
