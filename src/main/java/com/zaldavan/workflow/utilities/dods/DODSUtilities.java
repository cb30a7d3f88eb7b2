package com.zaldavan.workflow.utilities.dods;

import com.zaldavan.workflow.api.RootException;
import com.lutris.appserver.server.sql.DatabaseManagerException;

import java.util.Properties;

import org.enhydra.dods.DODS;

/**
 * Configures the DODS layer from the engine's properties.
 */
public class DODSUtilities
{
    /**
     * Only the first call configures the databases; later calls change nothing.
     */
    public static void init(Properties props) throws RootException
    {
        try
        {
            DODS.startup(props);
        }
        catch (DatabaseManagerException e)
        {
            // Any failure to configure the databases becomes a RootException, with the DODS
            // exception kept as its cause.
            throw new RootException("Couldn't configure the DODS layer.", e);
        }
    }
}
