/*
 * Entry point of a Swing Application Framework single-frame application. main launches the class.
 * startup loads the configuration, builds the main view from it, sets the frame icon and shows the
 * view. If language files or the containers file are missing, or the configuration file has an XML
 * syntax error, an error is logged and the application exits.
 */
package net.privavex.yakito;

import java.awt.Toolkit;
import java.awt.Window;

import net.privavex.yakito.config.YakiToConfig;
import net.privavex.yakito.io.YakiToOutput;
import net.privavex.yakito.io.YakiToXMLSyntaxException;
import net.privavex.yakito.language.YakiToNoLanguagesException;
import net.privavex.yakito.update.YakiToUpdater;
import net.privavex.yakito.view.YakiToView;

import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;

/**
 * The main class of the application.
 */
public class YakiToApp extends SingleFrameApplication
{
    YakiToView gui;
    YakiToConfig config;
    YakiToUpdater updater;

    @Override
    protected void startup()
    {
        boolean error = false;
        try
        {
            // The configuration must exist first because the view is built from it.
            config = new YakiToConfig();
            gui = new YakiToView(this, config);
            gui.getFrame().setIconImage(Toolkit.getDefaultToolkit().getImage("net/privavex/yakito/view/resources/favicon.png"));
            // show is the last step, so any exception above leaves the frame unshown.
            show(gui);
        }
        catch (YakiToNoLanguagesException ex)
        {
            YakiToOutput.error("No se han encontrado archivos de idioma. No se puede " +
                    "construir la interfaz.");
            exit();
        }
        catch (YakiToNoContainersException ex)
        {
            YakiToOutput.error("No se ha encontrado el archivo de contenedores " +
                    "multimedia. La aplicaci\u00f3n no puede continuar.");
            exit();
        }
        catch (YakiToXMLSyntaxException ex)
        {
            YakiToOutput.error("El archivo de configuraci\u00f3n contiene errores. " +
                    "La aplicaci\u00f3n no puede continuar.");
            exit();
        }
    }

    @Override
    protected void configureWindow(Window root)
    {

    }

    public static YakiToApp getApplication()
    {
        // Returns the framework's single application instance rather than creating a new one.
        return Application.getInstance(YakiToApp.class);
    }

    public static void main(String[] args)
    {
        launch(YakiToApp.class, args);
    }
}
