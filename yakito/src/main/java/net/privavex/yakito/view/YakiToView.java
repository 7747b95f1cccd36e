/*
 * Main window of a media conversion tool. It builds a Swing form, fills its combo boxes from
 * container, codec and profile lists, keeps a table of queued files, and copies the form's
 * settings into a YakiToConversion that it starts, pauses or stops. The conversion reports back
 * through the overridden methods at the end of the class; each of these moves its Swing update
 * onto the event thread. The recoding and paused flags decide what the start and stop buttons do.
 * The constructor's order matters: conversion must exist before the table is built, and the
 * language menu must exist before any language is applied.
 */
package net.privavex.yakito.view;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.table.DefaultTableModel;

import net.privavex.yakito.YakiToApp;
import net.privavex.yakito.YakiToCodec;
import net.privavex.yakito.YakiToContainer;
import net.privavex.yakito.YakiToConversion;
import net.privavex.yakito.YakiToNoContainersException;
import net.privavex.yakito.YakiToProfile;
import net.privavex.yakito.config.YakiToConfig;
import net.privavex.yakito.io.YakiToFileSystem;
import net.privavex.yakito.io.YakiToOutput;
import net.privavex.yakito.language.YakiToLanguage;
import net.privavex.yakito.language.YakiToNoLanguagesException;
import net.privavex.yakito.utils.FileDrop;
import net.privavex.yakito.utils.ProgressRenderer;
import net.privavex.yakito.utils.Utils;
import net.privavex.yakito.utils.YakiToRowRenderer;

import org.jdesktop.application.Action;
import org.jdesktop.application.FrameView;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.SessionStorage;
import org.jdesktop.application.SingleFrameApplication;
import org.jdesktop.application.TaskMonitor;

public class YakiToView extends FrameView implements YakiToViewFiledrop, TableUpdater {

	/**
	 * Display text for the first channel entry. Its index 0 becomes a channel count of 1, because
	 * readEncodingParameters and the profile code both map selected index plus one to the number
	 * of channels.
	 */
	private static final String CHANNELS_MONO 	= "1 (Mono)"; 
	/**
	 * Display text for the second channel entry, at index 1, which maps to a channel count of 2.
	 * Adding these two entries in another order would swap the channel counts sent to the
	 * conversion.
	 */
	private static final String CHANNELS_STEREO = "2 (Stereo)";
	

	/**
	 * Set while a conversion is running and not paused. encodeStartOrPause uses it to choose
	 * between starting and pausing, and encodeStop checks it before asking to stop.
	 */
	private boolean recoding = false;

	
	/**
	 * Shared settings object. It supplies the current language strings, the last destination and
	 * the last profile, and is written back with saveConfigToXML when the destination or the
	 * profile changes.
	 */
	private YakiToConfig config = null;
	/**
	 * Holds the queued files and the encoding parameters. It is created before initComponents
	 * because initTable, reached through updateLanguage, builds a row renderer around it.
	 */
	private YakiToConversion conversion = null;
	/**
	 * Created only in genLangMenu. updateLanguage and enableAndDisableControls both dereference
	 * it, so neither may run before genLangMenu.
	 */
	private JMenu langMenu = null;
	/**
	 * Replaced by a fresh model on every initTable call. Any reference kept from an earlier call
	 * points at a model the table no longer shows.
	 */
	private DefaultTableModel tableModel;
	/**
	 * Set when the user pauses and cleared on start or stop. encodeStop offers to stop when either
	 * this or recoding is set, so a paused run can also be cancelled.
	 */
	private boolean paused;






	
	/**
	 * Throws when no language or no container is available. genLangMenu raises the first and
	 * fillComboContainers the second, and both propagate out of the constructor, so no view is
	 * built in either case.
	 */
	public YakiToView(SingleFrameApplication app, YakiToConfig config) throws YakiToNoLanguagesException, YakiToNoContainersException {
		super(app);
		this.config = config;
		conversion = new YakiToConversion(this, config);
		// The last-session parameters are loaded into conversion before any component exists, so
		// nothing in the form overwrites them at this point.
		conversion.loadLastParameters(config);
		initComponents();
		// Without a saved destination the field shows the user's home directory, read from the
		// user.home system property.
		String dest = config.getLastDestiny() == null ? System.getProperty("user.home") : config.getLastDestiny().getAbsolutePath();
		jTextField1.setText(dest);
		getFrame().setSize(900, 600);

		// status bar initialization - message timeout, idle icon and busy animation, etc
        ResourceMap resourceMap = getResourceMap();
        // The timeout is read from the resource map. If the key is missing, unboxing the result to
        // int throws and construction stops.
        int messageTimeout = resourceMap.getInteger("StatusBar.messageTimeout");
        messageTimer = new Timer(messageTimeout, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	// Fires once per restart, after the timeout, and replaces whatever status message
            	// is showing with a fixed text.
            	statusMessageLabel.setText("Convirtiendo");
            }
        });
        // One-shot timer. The "message" branch below restarts it each time a new message arrives,
        // so the fixed text only appears after a quiet period of messageTimeout milliseconds.
        messageTimer.setRepeats(false);
        int busyAnimationRate = resourceMap.getInteger("StatusBar.busyAnimationRate");
        // Fills all 15 slots of busyIcons, using resource keys of the form StatusBar.busyIcons[0]
        // through StatusBar.busyIcons[14].
        for (int i = 0; i < busyIcons.length; i++) {
            busyIcons[i] = resourceMap.getIcon("StatusBar.busyIcons[" + i + "]");
        }
        busyIconTimer = new Timer(busyAnimationRate, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Steps through the frames and wraps around. With 15 icons, index 14 is followed
                // by (14 + 1) % 15 = 0.
                busyIconIndex = (busyIconIndex + 1) % busyIcons.length;
                statusAnimationLabel.setIcon(busyIcons[busyIconIndex]);
            }
        });
        idleIcon = resourceMap.getIcon("StatusBar.idleIcon");
        statusAnimationLabel.setIcon(idleIcon);
        progressBar.setVisible(false);

        // connecting action tasks to status bar via TaskMonitor
        TaskMonitor taskMonitor = new TaskMonitor(getApplication().getContext());
        // Reacts to the application framework's background tasks. "started" and "done" switch the
        // animation and the progress bar on and off, "message" updates the label, and "progress"
        // switches the bar to a determinate value.
        taskMonitor.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                String propertyName = evt.getPropertyName();
                if ("started".equals(propertyName)) {
                    // The animation is restarted only if it is not already running, so a second
                    // task starting does not reset the frame the first one reached.
                    if (!busyIconTimer.isRunning()) {
                    	statusAnimationLabel.setIcon(busyIcons[0]);
                        busyIconIndex = 0;
                        busyIconTimer.start();
                    }
                    // A task with no progress reported yet shows an indeterminate bar, until a
                    // "progress" event arrives and switches it to determinate mode.
                    progressBar.setVisible(true);
                    progressBar.setIndeterminate(true);
                } else if ("done".equals(propertyName)) {
                	// On "done" the bar is hidden and reset to 0, so the next task starts from an
                	// empty bar.
                	busyIconTimer.stop();
                	statusAnimationLabel.setIcon(idleIcon);
                	progressBar.setVisible(false);
                	progressBar.setValue(0);
                } else if ("message".equals(propertyName)) {
                    // A null message clears the label instead of showing "null".
                    String text = (String)(evt.getNewValue());
                    statusMessageLabel.setText((text == null) ? "" : text);
                    messageTimer.restart();
                } else if ("progress".equals(propertyName)) {
                    // The new value is unboxed from Integer, so a "progress" event with a null
                    // value would throw here.
                    int value = (Integer)(evt.getNewValue());
                    progressBar.setVisible(true);
                    progressBar.setIndeterminate(false);
                    progressBar.setValue(value);
                }
            }
        });
        
    	// Runs first so that the session storage logger is already silenced before anything else
    	// is set up.
    	levelLog();
    	// Must come before updateLanguage, because updateLanguage sets langMenu's icon and
    	// enableAndDisableControls toggles langMenu.
    	genLangMenu();
    	// Applies the current language to every named component. It also calls initTable,
    	// updateTable and setStatusToIdle, which builds the file table and sets the idle button
    	// states.
    	updateLanguage();
    	// Runs after updateLanguage, so the profile and resize combos, which updateLanguage has
    	// already filled, are cleared and filled again here.
    	fillCombos();
    	
	}
	
	
	
	
	
	/**
	 * Each fill method starts with removeAllItems, so calling this again replaces entries instead
	 * of adding duplicates. Only fillComboContainers can throw.
	 */
	private void fillCombos() throws YakiToNoContainersException {
		fillComboContainers();
		fillComboACodecs();
		fillComboVCodecs();
		fillComboAchannels();
		fillComboAfreq();
		fillComboRedim();
		fillComboProfiles();
	}
	
	
    /**
     * Index 0 always holds the localized "custom" text and every later index holds a
     * YakiToProfile. combo_profileItemStateChanged relies on this layout: it ignores index 0 and
     * casts any other selection to YakiToProfile.
     */
    private void fillComboProfiles() {
    	// Clearing and refilling fire item events on the combo. When the first item is added it
    	// becomes selected at index 0, which the profile handler ignores.
    	combo_profile.removeAllItems();
    	combo_profile.addItem(config.getLanguage().getValueOf("custom"));
    	// Only profiles that have an image get an entry in this map, which IconListRenderer
    	// receives to decide which rows show an icon.
    	Map<Object,Icon> images = new HashMap<Object,Icon>();
    	for (YakiToProfile p : YakiToProfile.getAllProfiles()) {
    		combo_profile.addItem(p);    		
    		if (p.getImage() != null) images.put(p, p.getImage());
    	}
    	combo_profile.setRenderer(new IconListRenderer(images));
    	
    	// A profile is rebuilt from the saved name only. JComboBox selects it only if a listed
    	// item is equal to it under YakiToProfile's equals; otherwise the selection stays at index
    	// 0.
    	if (config.getLast_profile() != null) {
    		YakiToProfile aux = new YakiToProfile(config.getLast_profile());
    		YakiToOutput.message("Detectado el perfil utilizado en la ultima sesión: " + aux.getName());
    		// A successful selection fires combo_profileItemStateChanged, which applies that
    		// profile's settings to the form and saves the config again.
    		combo_profile.setSelectedItem(aux);
    	}
    }
    
    
    /**
     * Holds a single entry at index 0, the localized "custom" text. With only that entry,
     * readEncodingParameters always takes the CUSTOM resize branch whenever resizing is checked.
     */
    private void fillComboRedim() {
    	combo_redim.removeAllItems();
    	combo_redim.addItem(config.getLanguage().getValueOf("custom"));
	}


	/**
	 * Items are Integer objects, because readEncodingParameters and the profile saver cast the
	 * selection to Integer. The first item added, 22050, becomes the selection until something
	 * else is chosen.
	 */
	private void fillComboAfreq() {
    	combo_afreq.removeAllItems();
    	combo_afreq.addItem(22050);
    	combo_afreq.addItem(32000);
    	combo_afreq.addItem(44100);
    	combo_afreq.addItem(50000);
    	combo_afreq.addItem(60000);
    	combo_afreq.addItem(192400);
	}


	/**
	 * Mono is added first and stereo second, which fixes indexes 0 and 1 and therefore channel
	 * counts 1 and 2.
	 */
	private void fillComboAchannels() {
		combo_achannels.removeAllItems();
		combo_achannels.addItem(CHANNELS_MONO);
		combo_achannels.addItem(CHANNELS_STEREO);
		combo_achannels.setSelectedIndex(1);  // Stereo por defecto
	}


	/**
	 * Items are YakiToContainer objects. readEncodingParameters and the profile saver cast the
	 * selection back to YakiToContainer to read its extension.
	 */
	private void fillComboContainers() throws YakiToNoContainersException {
		combo_container.removeAllItems();
		for (YakiToContainer c : YakiToContainer.listAvailableContainers()) combo_container.addItem(c);
	}
	
	
	/**
	 * Switches all five audio recode controls together. The audio radio handlers pass true only
	 * while the recode option is selected.
	 */
	private void enableOrDisableAudioParameters(boolean enable) {
		combo_acodec.setEnabled(enable);
		combo_achannels.setEnabled(enable);
		combo_afreq.setEnabled(enable);
		spinner_akbps.setEnabled(enable);
		slider_volume.setEnabled(enable);
	}
	
	
	/**
	 * Each control that depends on a checkbox also needs that checkbox state. For example, the
	 * bitrate and frame rate spinners are enabled only when enable is true and the same-quality
	 * box is unchecked.
	 */
	private void enableOrDisableVideoParameters(boolean enable) {
		combo_vcodec.setEnabled(enable);
		combo_vcodec.setEnabled(enable);
		combo_vtag.setEnabled(enable);
		// The resize preset combo needs both the enable flag and the resize checkbox.
		combo_redim.setEnabled(enable && check_redim.isSelected());
		// Same quality means no explicit frame rate, so this spinner stays disabled while the
		// same-quality box is checked.
		spinner_fps.setEnabled(enable && !check_sameq.isSelected());
		spinner_vkbps.setEnabled(enable && !check_sameq.isSelected());
		check_redim.setEnabled(enable);
		// The size spinners ignore the enable argument. They need recode-video selected, resizing
		// checked and the custom preset at index 0.
		boolean b = radio_recvideo.isSelected() && check_redim.isSelected() && combo_redim.getSelectedIndex() == 0;
		spinner_height.setEnabled(b);
		spinner_width.setEnabled(b);
	}

	/**
	 * Called by the Add button and by drag and drop. Every file goes through
	 * conversion.isSupported, and directories are added recursively only after the user confirms.
	 */
	public void addFilesToTable(File[] files) {
		int sol;
		boolean someone = false;  // booleano que se pone a true cuando se añade algun fichero a la conversion
		for (File f : files) {
			// Both plain files and directories pass through this check. A directory reaches the
			// recursive branch only if isSupported accepts it.
			if (conversion.isSupported(f)) {
				// A file counts as added only when conversion.addFile returns true. Files that are
				// refused are skipped without any message.
				if (f.isFile() && conversion.addFile(f)) {
					someone = true;
				}
				else if (f.isDirectory()) {
					sol = JOptionPane.showConfirmDialog(getComponent(), config.getLanguage().getValueOf("dialog_recursive_prefix") +
										"\n\"" + f.getAbsolutePath() + "\"\n" + config.getLanguage().getValueOf("dialog_recursive_suffix") 
									, config.getLanguage().getValueOf("dialog_recursive_title"), JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
					if (sol == JOptionPane.OK_OPTION) {
						addFilesToTable(f.listFiles());
					}
				} 				
			}
			else {
				// Each unsupported file is logged and also shown in its own error dialog, so
				// dropping ten unsupported files opens ten dialogs.
				YakiToOutput.error("El archivo \"" + f.getAbsolutePath() + "\" no es un archivo multimedia soportado.");
				YakiToOutput.errorDialog(config.getLanguage().getValueOf("dialog_file_not_supported_title"),
									config.getLanguage().getValueOf("dialog_file_not_supported_prefix") + " \n\"" + f.getAbsolutePath() 
									+  "\"\n" + config.getLanguage().getValueOf("dialog_file_not_supported_suffix") );
			}
		}
		// The table is rebuilt once per call, and only if this call added something. A recursive
		// call refreshes the table for the files it added itself.
		if (someone) updateTable();
	}


	/**
	 * While encoding, Start (which then pauses or resumes) and Stop are the only enabled buttons.
	 * Up and Down also stay disabled whenever concurrent mode is on, which matches
	 * menu_concurrentItemStateChanged.
	 */
	private void enableAndDisableControls(boolean encoding) {
		button_stop.setEnabled(encoding);
		button_add.setEnabled(!encoding);
		button_clear.setEnabled(!encoding);
		button_remove.setEnabled(!encoding);
		// Reordering makes sense only for a sequential queue, so these buttons also depend on
		// conversion.isConcurrent().
		button_down.setEnabled(!encoding && !conversion.isConcurrent());
		button_up.setEnabled(!encoding && !conversion.isConcurrent());
		button_browse.setEnabled(!encoding);
		combo_profile.setEnabled(!encoding);
		menu_concurrent.setEnabled(!encoding);
		// The language cannot change during a run, because switching language rebuilds the table
		// and resets the status to idle.
		langMenu.setEnabled(!encoding);
	}


	/**
	 * Sets the recoding flag and locks the controls. encodeStartOrPause calls this before starting
	 * the conversion.
	 */
	private void setStatusToBusy() {
        statusMessageLabel.setText(config.getLanguage().getValueOf("label_status_busy"));
        recoding = true;
        enableAndDisableControls(true);
        startStatusAnimation();	
	}
	
	
	/**
	 * Public, so it can be called from outside this class. updateLanguage also calls it. It
	 * unlocks the controls, stops the animation and shows 00h:00m:00s.
	 */
	public void setStatusToIdle() {
        statusMessageLabel.setText(config.getLanguage().getValueOf("label_status_idle"));
        recoding = false;
        enableAndDisableControls(false);
        stopStatusAnimation();
        // Passing 0 makes setRemainingTime display 00h:00m:00s.
        setRemainingTime(0);
	}
	
	/**
	 * Only the label and the animation change. The controls keep their busy state, and the icon
	 * keeps its current frame instead of the idle icon that stopStatusAnimation would set.
	 */
	private void setStatusToPaused() {
        statusMessageLabel.setText(config.getLanguage().getValueOf("label_status_paused"));
        pauseStatusAnimation();
	}

	
	/**
	 * Clears the whole queue, but only after the user confirms in a dialog.
	 */
	private void clearList() {
		int sol = JOptionPane.showConfirmDialog(getComponent(), config.getLanguage().getValueOf("dialog_clearlist_text")
				, config.getLanguage().getValueOf("dialog_clearlist_title"), JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
		if (sol == JOptionPane.OK_OPTION) {
			conversion.clearList();
			updateTable();
		}
	}

	/**
	 * Registers a FileDrop on the table's scroll pane. Dropped files go through addFilesToTable,
	 * so they get the same support checks and directory prompts as files picked with the Add
	 * button.
	 */
	private void enableDragAndDrop() {
		// Keeps a final reference to the view for the anonymous listener below.
		final YakiToView mv = this;
		new FileDrop( System.out, jScrollPane1, this, new FileDrop.Listener()
		{   public void filesDropped( java.io.File[] files )
		    {   
		    	mv.addFilesToTable(files);
		    }   // end filesDropped
		}); // end FileDrop.Listener
	}
	

	/**
	 * Builds a new read-only model with file, size and progress columns and attaches the
	 * renderers. It is called from updateLanguage on every language change so that the headers
	 * follow the language.
	 */
	private void initTable() {
		// isCellEditable always returns false, so double-clicking a cell never opens an editor.
		tableModel = new DefaultTableModel() {
			@Override
			public boolean isCellEditable(int row, int col) {
				return false;
			}
		};
		// When no language is loaded, these raw keys are used as the column headers.
		String table_file = "table_file";
		String table_size = "table_size";
		String table_progress = "table_progress";
		
		// The header keys are translated only when a language is present.
		if (config.getLanguage() != null) {
			table_file = config.getLanguage().getValueOf(table_file);
			table_size = config.getLanguage().getValueOf(table_size);
			table_progress = config.getLanguage().getValueOf(table_progress);
		}
		tableModel.addColumn(table_file);
		tableModel.addColumn(table_size);
		tableModel.addColumn(table_progress);
		table.setModel(tableModel);		
		// Column 2 holds the object returned by conversion.getBarOfFile, which ProgressRenderer
		// draws.
		table.getColumnModel().getColumn(2).setCellRenderer(new ProgressRenderer());
		YakiToRowRenderer rowRenderer = new YakiToRowRenderer(conversion);
		// With 3 columns the loop covers j = 0 and 1, so file name and size get the row renderer
		// and the progress column keeps its own.
		for (int j=0; j<table.getColumnCount()-1; j++) table.getColumnModel().getColumn(j).setCellRenderer(rowRenderer);
		// The last column, the progress column, is held at a minimum of 250 pixels, and the file
		// name column at 300 pixels.
		table.getColumnModel().getColumn(table.getColumnCount()-1).setPreferredWidth(250);
		table.getColumnModel().getColumn(table.getColumnCount()-1).setMinWidth(250);
		table.getColumnModel().getColumn(0).setPreferredWidth(300);
		table.getColumnModel().getColumn(0).setMinWidth(300);
		enableDragAndDrop();
	}
	
	/**
	 * Discards every row and rebuilds the table from conversion.getFiles(), so the table order
	 * always matches the conversion's own order. The row selection is lost; up and down restore it
	 * with selectRows.
	 */
	private void updateTable() {
		int n = table.getRowCount();
		// Removing row 0 n times empties the model, because each removal shifts the remaining rows
		// up by one.
		for (int i=0; i<n; i++) tableModel.removeRow(0);
		Object[] row;
		for ( File f : conversion.getFiles()) {
			row = new Object[3];
			row[0] = f.getName();
			// The size is read from disk with File.length() each time the table is rebuilt, and
			// formatted by Utils.sizeToString with 2 as its second argument.
			row[1] = Utils.sizeToString(f.length(), 2);
			// The progress object comes from the conversion itself, so later progress updates only
			// need a repaint (see updateProgressBars), not a table rebuild.
			row[2] = conversion.getBarOfFile(f);
			tableModel.addRow(row);
		}
		// The count label shows the number of queued files followed by the localized "label_files"
		// word.
		jLabel6.setText(conversion.getFiles().size() + " " + config.getLanguage().getValueOf("label_files"));
	}
	
	/**
	 * Returns c followed by all its JComponent descendants in depth-first order. Children that are
	 * not JComponents are skipped along with their whole subtree.
	 */
	public List<JComponent> getAllVisualComponents(JComponent c) {
		List<JComponent> list = new LinkedList<JComponent>();
		if (!list.contains(c)) list.add(c);
		// Walks only the direct children of c; the recursive call handles deeper levels.
		for (Component comp : c.getComponents()) {
			if (comp instanceof JComponent) {
				list.addAll(this.getAllVisualComponents((JComponent)comp));
			}			
		}
		return list;
	}
	
	/**
	 * Each component's setName value serves as its translation key. The prefix of that name picks
	 * the cast and the property to set, and the key "tooltip_" + name supplies the tooltip. The
	 * table, the status and the profile combo are rebuilt at the end.
	 */
	public void updateLanguage() {
		YakiToLanguage lang = config.getLanguage();
		if (lang != null) {
			// The language menu shows only the current language's icon, with no text.
			langMenu.setIcon(lang.getIcon());
			langMenu.setText("");
			// The menu bar and the status panel are not inside mainPanel, so they are collected
			// separately.
			List<JComponent> componentes = getAllVisualComponents(mainPanel);
			componentes.addAll(getAllVisualComponents(menuBar));
			componentes.addAll(getAllVisualComponents(statusPanel));
			for (JComponent c : componentes) {
				String tag = c.getName();
				// Example: a button named "button_add" takes its text from key "button_add" and
				// its tooltip from "tooltip_button_add".
				String tag2 = "tooltip_" + tag;
				
				if (tag != null) {
					String val = lang.getValueOf(tag);
					String val2 = lang.getValueOf(tag2);
					// Components whose names start with "panel" never get a tooltip from this
					// loop, because their key is used for a titled border instead.
					if (val2 != null && val2.length() > 0 && !tag.startsWith("panel")) {
						c.setToolTipText(val2);
					}
					// Missing or empty values leave the component as it is. Components with other
					// prefixes, such as combo_, spinner_ or tabs, can only get a tooltip here.
					if (val != null && val.length() > 0) {
						// Each branch casts according to the prefix, so a component named with one
						// of these prefixes must have the matching type. Text fields such as
						// textfield_destiny also get their text replaced when their key has a
						// value.
						if (tag.startsWith("button")) ((JButton)c).setText(val);
						else if (tag.startsWith("label")) ((JLabel)c).setText(val);
						else if (tag.startsWith("panel")) ((JPanel)c).setBorder(BorderFactory.createTitledBorder(val));
						else if (tag.startsWith("radio")) ((JRadioButton)c).setText(val);
						else if (tag.startsWith("check")) ((JCheckBox)c).setText(val);
						else if (tag.startsWith("menu_")) ((JMenuItem)c).setText(val);
						else if (tag.startsWith("textfield")) ((JTextField)c).setText(val);
					}
				}
			}
			
			// Tab titles are not component names, so they are set by index: 0 is the basic tab and
			// 1 the advanced tab, in the order initComponents adds them.
			tabs.setTitleAt(0, lang.getValueOf("tab_basic"));
			tabs.setToolTipTextAt(0, lang.getValueOf("tooltip_panel_basic"));
			tabs.setTitleAt(1, lang.getValueOf("tab_advanced"));
			tabs.setToolTipTextAt(1, lang.getValueOf("tooltip_panel_advanced"));

			
			// The exit and about items are reached by position: menu 0 item 0 and menu 2 item 0.
			// This follows the order file, options, help in which initComponents adds the menus.
			String s = lang.getValueOf("menu_exit");
			if (s != null && s.length() > 0) menuBar.getMenu(0).getItem(0).setText(lang.getValueOf("menu_exit"));
			s = lang.getValueOf("menu_about");
			if (s != null && s.length() > 0) menuBar.getMenu(2).getItem(0).setText(lang.getValueOf("menu_about"));
			s = lang.getValueOf("menu_concurrent");
			if (s != null && s.length() > 0) menu_concurrent.setText(lang.getValueOf("menu_concurrent"));

			s = lang.getValueOf("volume_tooltip");
			if (s != null && s.length() > 0) slider_volume.setToolTipText(s);
			

			// Refilled so that the "custom" entry at index 0 shows the new language. This may also
			// reselect the last profile and apply its settings again.
			fillComboProfiles();
			fillComboRedim();
			// Bars of files already converted show the completed text in the new language.
			for (File f : conversion.getFiles())
				if (conversion.getBarOfFile(f).getValue() == 100) conversion.setProgressOf(f, 1000);
		}
		// These three calls run whether or not a language is loaded.
		initTable();
		updateTable();
		setStatusToIdle();
	}


	/**
	 * s is the language's display name, taken from the menu item's text. config.setLanguage may
	 * throw YakiToNoLanguagesException.
	 */
	private void setLanguage(String s) throws YakiToNoLanguagesException {
		config.setLanguage(s);
		updateLanguage();
	}


	/**
	 * Lists the available audio codecs. libmp3lame is preselected when present; otherwise the
	 * first listed codec stays selected.
	 */
	private void fillComboACodecs() {
		LinkedList<String> acodecs = YakiToCodec.listAvailableAudioCodecs();
		combo_acodec.removeAllItems();
		for (int i=0; i<acodecs.size(); i++) combo_acodec.addItem(acodecs.get(i));
		// An empty codec list leaves the combo empty, and readEncodingParameters then passes null
		// as the codec.
		String def = "libmp3lame";
		if (acodecs.contains(def)) combo_acodec.setSelectedItem(def);
	}


	/**
	 * Same pattern for video codecs, with mpeg4 as the preferred default.
	 */
	private void fillComboVCodecs() {
		LinkedList<String> vcodecs = YakiToCodec.listAvailableVideoCodecs();
		combo_vcodec.removeAllItems();
		for (int i=0; i<vcodecs.size(); i++) combo_vcodec.addItem(vcodecs.get(i));
		String def = "mpeg4";
		if (vcodecs.contains(def)) combo_vcodec.setSelectedItem(def);	
	}


	/**
	 * Adds a language menu at the right end of the menu bar, with one item per available language.
	 * Selecting an item switches the language by its display name.
	 */
	private void genLangMenu() throws YakiToNoLanguagesException {
		
		List<YakiToLanguage> languages = config.getAvailableLanguages();
		
		// Horizontal glue takes up the free space, so the language menu that follows is pushed to
		// the right edge.
		menuBar.add(Box.createHorizontalGlue());
		langMenu = new JMenu("lang");
		// A null list produces an empty language menu instead of an exception.
		if (languages != null) {
			for (YakiToLanguage l : languages) {
				JMenuItem item = new JMenuItem(l.getName(), l.getIcon());
		    	item.addActionListener(new java.awt.event.ActionListener() {
		    	    public void actionPerformed(java.awt.event.ActionEvent evt) {
		    	    	try {
							// The handler reads the clicked item's text, which was set from
							// l.getName(), so setLanguage receives the name the language was
							// listed under.
							setLanguage(((JMenuItem)evt.getSource()).getText());
						} catch (YakiToNoLanguagesException e) {
							e.printStackTrace();
						}
		    	    }
		    	});  
		    	langMenu.add(item);
			}
		}
		menuBar.add(langMenu);
	}


	/**
	 * Moves each selected file one position earlier, but only if some unselected row lies above
	 * it. Example: with rows 0 and 1 selected, neither moves; with rows 2 and 3 selected and row 0
	 * unselected, both do.
	 */
	private void up() {
		int[] selected = table.getSelectedRows();
		for (int i=0; i<selected.length; i++) {
			boolean can = false;
			// The check uses the table's selection model, which stays unchanged throughout the
			// loop, because the table is only rebuilt after the loop.
			for (int j=0; j<selected[i] && can==false; j++) {
				if (table.getSelectionModel().isSelectedIndex(j) == false) can = true;
			}
			if (can) {
				File f = conversion.getFileAt(selected[i]);
				conversion.morePriority(f);
				// The new index is kept so that the selection can follow the file after the table
				// is rebuilt.
				selected[i] = conversion.getIndexOf(f);
			}
		}
		updateTable();
		// updateTable drops the selection, so the recorded indexes are selected again.
		selectRows(selected);
	}

		
	/**
	 * Mirror of up: a selected row moves later only when some unselected row exists below it. The
	 * scan starts at the row itself, which is selected, so in effect it begins with the next row.
	 * The rows are taken from the bottom up, so a moved file never shifts a row still to come.
	 */
	private void down() {
		int[] selected = table.getSelectedRows();
		for (int i=selected.length-1; i>=0; i--) {
			boolean can = false;
			// Example with 5 rows: if rows 3 and 4 are selected, no unselected row exists below
			// either one, so neither moves.
			for (int j=selected[i]; j<table.getRowCount() && can==false; j++) {
				if (table.getSelectionModel().isSelectedIndex(j) == false) can = true;
			}
			if (can) {
				File f = conversion.getFileAt(selected[i]);
				conversion.lessPriority(f);
				selected[i] = conversion.getIndexOf(f);
			}
		}
		updateTable();
		selectRows(selected);
	}
	
	/**
	 * Replaces the current selection with exactly the given row indexes, one single-row interval
	 * per index.
	 */
	private void selectRows(int[] rows) {
		// Clearing first means rows left over from an earlier selection are not kept.
		table.getSelectionModel().clearSelection();
		for (int i : rows) {
			table.getSelectionModel().addSelectionInterval(i, i);
		}
	}

	
	// ---------------------------------------
	// Evita que salgan todos los mensajes de los eventos en consola.
	private void levelLog(){
        // Only the logger named after the framework's SessionStorage class is turned off; other
        // loggers keep their levels.
        Logger logger = Logger.getLogger(SessionStorage.class.getName());
        logger.setLevel(Level.OFF);
	}

	/**
	 * Test routine that runs a background thread which sets the progress bar from 0 to 100.
	 */
	private void pruebas(){
		progressBar.setVisible(true);
		progressBar.setStringPainted(true);
		Thread hilo = new Thread() {
			   public void run() {
			      int x = 0;
			      while(x<=100){
			         /* Actualiza la barra con el valor x: */
			         progressBar.setValue(x++);
			         progressBar.setString("Progreso total: " + x + "%");
			         /* Hace una pausa de 0.5 segundos: */
			         try {
			            // At 500 ms per step over 101 steps, a full run takes about 50 seconds.
			            Thread.sleep(500);
			         }
			         catch(InterruptedException iex){
			         }
			      }
			   }
			};
			hilo.start();
	
	}
	
	// ---------------------------------------

    @Action
    public void showAboutBox() {
        // Bound to the about menu item through the action map key "showAboutBox".
        JFrame mainFrame = YakiToApp.getApplication().getMainFrame();
        // Each call creates a new dialog centered over the main frame. The field holds only the
        // most recent one.
        aboutBox = new YakiToAboutBox(mainFrame);
        aboutBox.setLocationRelativeTo(mainFrame);
        aboutBox.setVisible(true);
    }
    
    
    // --------------------------------------
	private final Timer messageTimer;
	/**
	 * Drives the busy animation. Started by startStatusAnimation and by the TaskMonitor "started"
	 * event, and stopped by pause, stop and "done".
	 */
	private final Timer busyIconTimer;
	private final Icon idleIcon;
	/**
	 * Fixed at 15 frames, which the constructor fills from the resource keys
	 * StatusBar.busyIcons[0..14].
	 */
	private final Icon[] busyIcons = new Icon[15];
	/**
	 * Current animation frame. Shared by the timer and the TaskMonitor listener; "started" resets
	 * it to 0.
	 */
	private int busyIconIndex = 0;
	/**
	 * Holds the most recently opened about dialog.
	 */
	private JDialog aboutBox;
	
    /**
     * Resumes from the current frame; it does not reset busyIconIndex.
     */
    public void startStatusAnimation() {
    	busyIconTimer.start();
    }

	/**
	 * Freezes the animation on its current frame. Compare stopStatusAnimation, which also restores
	 * the idle icon.
	 */
	public void pauseStatusAnimation() {
		busyIconTimer.stop();
	}

	/**
	 * Stops the timer and switches back to the idle icon.
	 */
	public void stopStatusAnimation() {
		busyIconTimer.stop();
		statusAnimationLabel.setIcon(idleIcon);
	}
    

	/**
	 * Bound to the start button through the action map. The same button starts or resumes when
	 * recoding is false and pauses otherwise. With an empty queue it only shows a warning.
	 */
	@Action
	public void encodeStartOrPause() {
		if (conversion.getFiles().size() > 0) {
			if (recoding == false) {
				boolean convert = false;
				// If any file in the queue was converted before, starting again requires a
				// confirmation. Cancelling leaves everything unchanged.
				if (conversion.someConvertedPreviously()) {
					int sol = JOptionPane.showConfirmDialog(getComponent(), config.getLanguage().getValueOf("dialog_start_prefix") + 
							"\n" + config.getLanguage().getValueOf("dialog_start_suffix"), config.getLanguage().getValueOf("dialog_start_title")
							, JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
					if (sol == JOptionPane.OK_OPTION) convert = true;
				}
				else convert = true;
				if (convert) {
					setStatusToBusy();
					recoding = true;
					paused = false;
					// The form is read into conversion right before startConversion. This also
					// happens when resuming from pause, so changes made to the form while paused
					// are picked up.
					readEncodingParameters();
					conversion.startConversion();
				}
			}
			else {
				// Pausing clears recoding, so the next press of the same button goes back through
				// the start branch, including the previously-converted confirmation.
				setStatusToPaused();
				recoding = false;
				paused = true;
				conversion.pauseConversion();
			}
		}
		else JOptionPane.showMessageDialog(getComponent(), config.getLanguage().getValueOf("dialog_add_files_prefix") +
				"\n" + config.getLanguage().getValueOf("dialog_add_files_suffix"), config.getLanguage().getValueOf("dialog_add_files_title")
				, JOptionPane.WARNING_MESSAGE);
	}


	/**
	 * Copies every setting from the form into conversion. conversion.clean() runs first, then the
	 * container, the profile tag, extra arguments, audio settings and video settings. Controls
	 * that are disabled for the chosen mode are not read.
	 */
	private void readEncodingParameters() {
		// clean() is called before any setter or addExtraArgum call.
		conversion.clean();

		// Casts the selection to YakiToContainer, so the container combo must be filled before
		// this runs.
		conversion.setFormat(((YakiToContainer)combo_container.getSelectedItem()).getExtension());
		// Index 0 is the custom entry and produces the tag " [YakiTo]". Any other index uses the
		// selected profile's toString inside the brackets.
		String ads = " [" + (combo_profile.getSelectedIndex()==0 ? "YakiTo" : combo_profile.getSelectedItem().toString() ) + "]";
		conversion.setAds(ads);
		
		String argstext = textfield_extra.getText();
		if (argstext != null && argstext.length() > 0) {
			// Splits on single spaces. Two spaces in a row produce an empty string, which is
			// passed on as its own argument; for example "-a  b" gives "-a", "" and "b".
			String args[] = argstext.split(" ");
			for(String s : args) {
				conversion.addExtraArgum(s);
			}
		}
		
		int[] size;
		if (radio_recaudio.isSelected()) {
			conversion.setAmode(YakiToConversion.Mode.RECODE);
			// Channel count is index plus one: the mono entry gives 1 and the stereo entry gives
			// 2.
			conversion.setAchannels(combo_achannels.getSelectedIndex()+1);
			conversion.setACodec((String)combo_acodec.getSelectedItem());
			conversion.setAfreq((Integer)combo_afreq.getSelectedItem());
			conversion.setVolume(slider_volume.getValue());
			conversion.setAkbps((Integer)spinner_akbps.getValue());
		}
		else if (radio_sameaudio.isSelected()) conversion.setAmode(YakiToConversion.Mode.COPY);
		else conversion.setAmode(YakiToConversion.Mode.DISABLED);
		
		if (radio_recvideo.isSelected()) {
			conversion.setVmode(YakiToConversion.Mode.RECODE);
			conversion.setVCodec((String)combo_vcodec.getSelectedItem());
			// With same quality checked, "-sameq" is added as an extra argument and the bitrate
			// and frame rate spinners are not read.
			if (check_sameq.isSelected()) {
				conversion.addExtraArgum("-sameq");
			}
			else {
				conversion.setVkbps((Integer)spinner_vkbps.getValue());
				conversion.setFps((Integer)spinner_fps.getValue());
			}
			// The vtag text field is passed on only if it is non-empty; otherwise setVtag is never
			// called in this pass.
			String vtag = combo_vtag.getText();
			if (vtag != null && vtag.length() > 0) conversion.setVtag(vtag);
			
			conversion.setSameq(check_sameq.isSelected());
			// Index 0 sends the width and height spinners as size[0] and size[1]; any other preset
			// is passed on by its text with mode OTHER.
			if (check_redim.isSelected()) {
				if (combo_redim.getSelectedIndex() == 0) {
					conversion.setRedimMode(YakiToConversion.Redim.CUSTOM);
					size = new int[2];
					size[0] = (Integer)spinner_width.getValue();
					size[1] = (Integer)spinner_height.getValue();
					conversion.setSize(size);
				}
				else {
					conversion.setRedimMode(YakiToConversion.Redim.OTHER);
					conversion.setRedim((String)combo_redim.getSelectedItem());
				}
			}
			else conversion.setRedimMode(YakiToConversion.Redim.NO);
		}
		else if (radio_samevideo.isSelected()) conversion.setVmode(YakiToConversion.Mode.COPY);
		else conversion.setVmode(YakiToConversion.Mode.DISABLED);
	}
	
	/**
	 * Returns the raw text of the extra parameters field, without the splitting that
	 * readEncodingParameters applies.
	 */
	private String getExtraParams() {
		return textfield_extra.getText();
	}

	/**
	 * Bound to the stop button through the action map. It asks for confirmation, then clears both
	 * flags and calls stopConversion.
	 */
	@Action
	public void encodeStop() {
		int sol;
		// Nothing happens when neither running nor paused, so pressing Stop while idle shows no
		// dialog.
		if (recoding || paused) {
			sol = JOptionPane.showConfirmDialog(getComponent(), config.getLanguage().getValueOf("dialog_stop_prefix") + 
					"\n" + config.getLanguage().getValueOf("dialog_stop_suffix"), config.getLanguage().getValueOf("dialog_stop_title"), JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
			if (sol == JOptionPane.OK_OPTION) {
				recoding = false;
				paused = false;
				// The status bar and the control states are not changed here; setStatusToIdle is
				// public so they can be reset from elsewhere.
				conversion.stopConversion();
			}
		}
	}
    
	
	/**
	 * Removes the selected rows after confirmation. The dialog text includes the number of
	 * selected rows, which is 0 when nothing is selected; confirming then only rebuilds the table.
	 */
	private void removeSelectedFiles() {
		int sol;
		int[] selected = table.getSelectedRows();
		sol = JOptionPane.showConfirmDialog(getComponent(), config.getLanguage().getValueOf("dialog_remove_selected_prefix") + " " + selected.length + " " + config.getLanguage().getValueOf("dialog_remove_selected_suffix")
				, config.getLanguage().getValueOf("dialog_remove_selected_title"), JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
		if (sol == JOptionPane.OK_OPTION) {
			// All files are looked up first and removed afterwards, because removing by index
			// would shift later rows. Example: with rows 1 and 3 selected, after removing row 1
			// the file that was at row 3 sits at row 2.
			File[] files = new File[selected.length];
			for (int i=0; i<selected.length; i++) {
				files[i] = conversion.getFileAt(selected[i]);
			}
			for (File f : files) {
				conversion.removeFile(f);
			}
			updateTable();
		}
	}

	/**
	 * Creates and lays out every component. Each setName call sets the key that updateLanguage
	 * later uses for translation. The "Item 1".."Item 4" placeholder models and the two-column
	 * table model are replaced by the fill methods and initTable.
	 */
	private void initComponents() {
        mainPanel = new javax.swing.JPanel();
        tabs = new javax.swing.JTabbedPane();
        panel_basic = new javax.swing.JPanel();
        panel_destiny = new javax.swing.JPanel();
        jTextField1 = new javax.swing.JTextField();
        button_browse = new javax.swing.JButton();
        panel_profile = new javax.swing.JPanel();
        combo_profile = new javax.swing.JComboBox();
        panel_table = new javax.swing.JPanel();
        jPanel6 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        jPanel7 = new javax.swing.JPanel();
        button_add = new javax.swing.JButton();
        button_remove = new javax.swing.JButton();
        button_up = new javax.swing.JButton();
        button_down = new javax.swing.JButton();
        button_clear = new javax.swing.JButton();
        panel_advanced = new javax.swing.JPanel();
        splitPane_horizontal = new javax.swing.JSplitPane();
        panel_audio = new javax.swing.JPanel();
        radio_recaudio = new javax.swing.JRadioButton();
        radio_sameaudio = new javax.swing.JRadioButton();
        radio_noaudio = new javax.swing.JRadioButton();
        jSeparator4 = new javax.swing.JSeparator();
        label_acodec = new javax.swing.JLabel();
        combo_acodec = new javax.swing.JComboBox();
        label_akbps = new javax.swing.JLabel();
        spinner_akbps = new javax.swing.JSpinner();
        jLabel11 = new javax.swing.JLabel();
        label_afreq = new javax.swing.JLabel();
        combo_afreq = new javax.swing.JComboBox();
        jLabel13 = new javax.swing.JLabel();
        label_achannels = new javax.swing.JLabel();
        combo_achannels = new javax.swing.JComboBox();
        jSeparator6 = new javax.swing.JSeparator();
        label_volume = new javax.swing.JLabel();
        slider_volume = new javax.swing.JSlider();
        jLabel16 = new javax.swing.JLabel();
        jLabel17 = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        panel_extra = new javax.swing.JPanel();
        textfield_extra = new javax.swing.JTextField();
        panel_video = new javax.swing.JPanel();
        radio_recvideo = new javax.swing.JRadioButton();
        radio_samevideo = new javax.swing.JRadioButton();
        radio_novideo = new javax.swing.JRadioButton();
        jSeparator5 = new javax.swing.JSeparator();
        check_sameq = new javax.swing.JCheckBox();
        label_vcodec = new javax.swing.JLabel();
        combo_vcodec = new javax.swing.JComboBox();
        label_vtag = new javax.swing.JLabel();
        combo_vtag = new javax.swing.JTextField();
        label_vkbps = new javax.swing.JLabel();
        spinner_vkbps = new javax.swing.JSpinner();
        jLabel22 = new javax.swing.JLabel();
        spinner_fps = new javax.swing.JSpinner();
        jSeparator7 = new javax.swing.JSeparator();
        check_redim = new javax.swing.JCheckBox();
        combo_redim = new javax.swing.JComboBox();
        spinner_height = new javax.swing.JSpinner();
        spinner_width = new javax.swing.JSpinner();
        jLabel23 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        panel_container = new javax.swing.JPanel();
        combo_container = new javax.swing.JComboBox();
        panel_saveprofile = new javax.swing.JPanel();
        label_name = new javax.swing.JLabel();
        textfield_name = new javax.swing.JTextField();
        button_saveprofile = new javax.swing.JButton();
        panel_buttons = new javax.swing.JPanel();
        button_start = new javax.swing.JButton();
        button_stop = new javax.swing.JButton();
        jSeparator1 = new javax.swing.JSeparator();
        progressBar = new javax.swing.JProgressBar();
        jLabel6 = new javax.swing.JLabel();
        menuBar = new javax.swing.JMenuBar();
        javax.swing.JMenu menu_file = new javax.swing.JMenu();
        javax.swing.JMenuItem exitMenuItem = new javax.swing.JMenuItem();
        menu_options = new javax.swing.JMenu();
        menu_concurrent = new javax.swing.JCheckBoxMenuItem();
        javax.swing.JMenu menu_help = new javax.swing.JMenu();
        javax.swing.JMenuItem menu_about = new javax.swing.JMenuItem();
        statusPanel = new javax.swing.JPanel();
        javax.swing.JSeparator statusPanelSeparator = new javax.swing.JSeparator();
        statusMessageLabel = new javax.swing.JLabel();
        statusAnimationLabel = new javax.swing.JLabel();
        label_ram = new javax.swing.JLabel();
        jSeparator2 = new javax.swing.JSeparator();
        label_time = new javax.swing.JLabel();
        label_remaining = new javax.swing.JLabel();
        label_percent = new javax.swing.JLabel();
        label_completed = new javax.swing.JLabel();
        jSeparator3 = new javax.swing.JSeparator();
        buttonGroup1 = new javax.swing.ButtonGroup();
        buttonGroup2 = new javax.swing.ButtonGroup();

        // "mainPanel" is the root that updateLanguage walks to find components by name.
        mainPanel.setName("mainPanel"); // NOI18N
        // Each resize resets the split pane divider to 45 percent; see mainPanelComponentResized.
        mainPanel.addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentResized(java.awt.event.ComponentEvent evt) {
                mainPanelComponentResized(evt);
            }
        });

        tabs.setName("tabs"); // NOI18N

        panel_basic.setName("panel_basic"); // NOI18N

        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(net.privavex.yakito.YakiToApp.class).getContext().getResourceMap(YakiToView.class);
        panel_destiny.setBorder(javax.swing.BorderFactory.createTitledBorder(null, resourceMap.getString("panel_destiny.border.title"), javax.swing.border.TitledBorder.LEFT, javax.swing.border.TitledBorder.DEFAULT_POSITION)); // NOI18N
        panel_destiny.setName("panel_destiny"); // NOI18N

        jTextField1.setEditable(false);
        jTextField1.setText(resourceMap.getString("textfield_destiny.text")); // NOI18N
        // The destination field is read-only and named "textfield_destiny", so updateLanguage's
        // textfield branch also applies to it. The browse button is the only way to change it.
        jTextField1.setName("textfield_destiny"); // NOI18N

        button_browse.setIcon(resourceMap.getIcon("button_browse.icon")); // NOI18N
        button_browse.setText(resourceMap.getString("button_browse.text")); // NOI18N
        button_browse.setName("button_browse"); // NOI18N
        button_browse.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                button_browseActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout panel_destinyLayout = new javax.swing.GroupLayout(panel_destiny);
        panel_destiny.setLayout(panel_destinyLayout);
        panel_destinyLayout.setHorizontalGroup(
            panel_destinyLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panel_destinyLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTextField1, javax.swing.GroupLayout.DEFAULT_SIZE, 391, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(button_browse)
                .addContainerGap())
        );
        panel_destinyLayout.setVerticalGroup(
            panel_destinyLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panel_destinyLayout.createSequentialGroup()
                .addGroup(panel_destinyLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jTextField1, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(button_browse))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        panel_profile.setBorder(javax.swing.BorderFactory.createTitledBorder(null, resourceMap.getString("panel_profile.border.title"), javax.swing.border.TitledBorder.LEFT, javax.swing.border.TitledBorder.DEFAULT_POSITION)); // NOI18N
        panel_profile.setName("panel_profile"); // NOI18N

        // Placeholder items only. fillComboProfiles clears them and adds the custom entry followed
        // by the profiles.
        combo_profile.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        combo_profile.setName("combo_profile"); // NOI18N
        combo_profile.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                combo_profileItemStateChanged(evt);
            }
        });
        combo_profile.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                combo_profileActionPerformed(evt);
            }
        });
        combo_profile.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                combo_profilePropertyChange(evt);
            }
        });

        javax.swing.GroupLayout panel_profileLayout = new javax.swing.GroupLayout(panel_profile);
        panel_profile.setLayout(panel_profileLayout);
        panel_profileLayout.setHorizontalGroup(
            panel_profileLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panel_profileLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(combo_profile, 0, 380, Short.MAX_VALUE)
                .addContainerGap())
        );
        panel_profileLayout.setVerticalGroup(
            panel_profileLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panel_profileLayout.createSequentialGroup()
                .addComponent(combo_profile, javax.swing.GroupLayout.DEFAULT_SIZE, 28, Short.MAX_VALUE)
                .addContainerGap())
        );

        panel_table.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("panel_table.border.title"))); // NOI18N
        panel_table.setName("panel_table"); // NOI18N

        jPanel6.setName("jPanel6"); // NOI18N

        jScrollPane1.setName("jScrollPane1"); // NOI18N

        // Placeholder two-column model. initTable replaces it with the three-column model the rest
        // of the class uses.
        table.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null},
                {null, null},
                {null, null},
                {null, null}
            },
            new String [] {
                "Column1", "Column2"
            }
        ) {
            Class[] types = new Class [] {
                java.lang.String.class, java.lang.String.class
            };
            boolean[] canEdit = new boolean [] {
                false, false
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        table.setName("table"); // NOI18N
        jScrollPane1.setViewportView(table);
        table.getColumnModel().getColumn(0).setHeaderValue(resourceMap.getString("table.columnModel.title0")); // NOI18N
        table.getColumnModel().getColumn(1).setHeaderValue(resourceMap.getString("table.columnModel.title1")); // NOI18N

        javax.swing.GroupLayout jPanel6Layout = new javax.swing.GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
            jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel6Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 801, Short.MAX_VALUE))
        );
        jPanel6Layout.setVerticalGroup(
            jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel6Layout.createSequentialGroup()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 413, Short.MAX_VALUE)
                .addContainerGap())
        );

        jPanel7.setName("jPanel7"); // NOI18N

        button_add.setIcon(resourceMap.getIcon("button_add.icon")); // NOI18N
        button_add.setText(resourceMap.getString("button_add.text")); // NOI18N
        button_add.setName("button_add"); // NOI18N
        button_add.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                button_addActionPerformed(evt);
            }
        });

        button_remove.setIcon(resourceMap.getIcon("button_remove.icon")); // NOI18N
        button_remove.setName("button_remove"); // NOI18N
        button_remove.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                button_removeActionPerformed(evt);
            }
        });

        button_up.setIcon(resourceMap.getIcon("button_up.icon")); // NOI18N
        button_up.setName("button_up"); // NOI18N
        button_up.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                button_upActionPerformed(evt);
            }
        });

        button_down.setIcon(resourceMap.getIcon("button_down.icon")); // NOI18N
        button_down.setName("button_down"); // NOI18N
        button_down.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                button_downActionPerformed(evt);
            }
        });

        button_clear.setIcon(resourceMap.getIcon("button_clear.icon")); // NOI18N
        button_clear.setName("button_clear"); // NOI18N
        button_clear.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                button_clearActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout jPanel7Layout = new javax.swing.GroupLayout(jPanel7);
        jPanel7.setLayout(jPanel7Layout);
        jPanel7Layout.setHorizontalGroup(
            jPanel7Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel7Layout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(jPanel7Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(button_clear, javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(button_add, javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(button_remove, javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(button_up, javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(button_down, javax.swing.GroupLayout.Alignment.TRAILING))
                .addContainerGap())
        );
        jPanel7Layout.setVerticalGroup(
            jPanel7Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel7Layout.createSequentialGroup()
                .addComponent(button_add)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(button_remove)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(button_up)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(button_down)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 255, Short.MAX_VALUE)
                .addComponent(button_clear)
                .addContainerGap())
        );

        javax.swing.GroupLayout panel_tableLayout = new javax.swing.GroupLayout(panel_table);
        panel_table.setLayout(panel_tableLayout);
        panel_tableLayout.setHorizontalGroup(
            panel_tableLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panel_tableLayout.createSequentialGroup()
                .addComponent(jPanel6, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel7, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        );
        panel_tableLayout.setVerticalGroup(
            panel_tableLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel7, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(jPanel6, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        javax.swing.GroupLayout panel_basicLayout = new javax.swing.GroupLayout(panel_basic);
        panel_basic.setLayout(panel_basicLayout);
        panel_basicLayout.setHorizontalGroup(
            panel_basicLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panel_basicLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panel_basicLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(panel_table, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(panel_basicLayout.createSequentialGroup()
                        .addComponent(panel_destiny, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(panel_profile, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap())
        );
        panel_basicLayout.setVerticalGroup(
            panel_basicLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panel_basicLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panel_basicLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(panel_profile, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(panel_destiny, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(panel_table, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        tabs.addTab(resourceMap.getString("panel_basic.TabConstraints.tabTitle"), resourceMap.getIcon("panel_basic.TabConstraints.tabIcon"), panel_basic); // NOI18N

        panel_advanced.setName("panel_advanced"); // NOI18N

        // Starting divider position in pixels. mainPanelComponentResized replaces it with a 45
        // percent proportion on each resize.
        splitPane_horizontal.setDividerLocation(420);
        splitPane_horizontal.setDividerSize(5);
        splitPane_horizontal.setName("splitPane_horizontal"); // NOI18N

        panel_audio.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("panel_audio.border.title"))); // NOI18N
        panel_audio.setName("panel_audio"); // NOI18N

        // buttonGroup2 makes the three audio radios mutually exclusive. Recode is selected by
        // default, so the audio controls start out enabled.
        buttonGroup2.add(radio_recaudio);
        radio_recaudio.setSelected(true);
        radio_recaudio.setText(resourceMap.getString("radio_recaudio.text")); // NOI18N
        radio_recaudio.setName("radio_recaudio"); // NOI18N
        radio_recaudio.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                radio_recaudioItemStateChanged(evt);
            }
        });

        buttonGroup2.add(radio_sameaudio);
        radio_sameaudio.setText(resourceMap.getString("radio_sameaudio.text")); // NOI18N
        radio_sameaudio.setName("radio_sameaudio"); // NOI18N
        radio_sameaudio.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                radio_sameaudioItemStateChanged(evt);
            }
        });

        buttonGroup2.add(radio_noaudio);
        radio_noaudio.setText(resourceMap.getString("radio_noaudio.text")); // NOI18N
        radio_noaudio.setName("radio_noaudio"); // NOI18N
        radio_noaudio.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                radio_noaudioItemStateChanged(evt);
            }
        });

        jSeparator4.setName("jSeparator4"); // NOI18N

        label_acodec.setText(resourceMap.getString("label_acodec.text")); // NOI18N
        label_acodec.setName("label_acodec"); // NOI18N

        combo_acodec.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        combo_acodec.setName("combo_acodec"); // NOI18N

        label_akbps.setText(resourceMap.getString("label_akbps.text")); // NOI18N
        label_akbps.setName("label_akbps"); // NOI18N

        // Audio bitrate spinner: starts at 128, range 32 to 5644, step 1. readEncodingParameters
        // casts its value to Integer.
        spinner_akbps.setModel(new javax.swing.SpinnerNumberModel(128, 32, 5644, 1));
        spinner_akbps.setName("spinner_akbps"); // NOI18N

        jLabel11.setText(resourceMap.getString("jLabel11.text")); // NOI18N
        jLabel11.setName("jLabel11"); // NOI18N

        label_afreq.setText(resourceMap.getString("label_afreq.text")); // NOI18N
        label_afreq.setName("label_afreq"); // NOI18N

        combo_afreq.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        combo_afreq.setName("combo_afreq"); // NOI18N

        jLabel13.setText(resourceMap.getString("jLabel13.text")); // NOI18N
        jLabel13.setName("jLabel13"); // NOI18N

        label_achannels.setText(resourceMap.getString("label_achannels.text")); // NOI18N
        label_achannels.setName("label_achannels"); // NOI18N

        combo_achannels.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        combo_achannels.setName("combo_achannels"); // NOI18N

        jSeparator6.setName("jSeparator6"); // NOI18N

        label_volume.setText(resourceMap.getString("label_volume.text")); // NOI18N
        label_volume.setName("label_volume"); // NOI18N

        // Volume slider range is -100 to the JSlider default maximum of 100, starting at 0. The
        // profile loader accepts only volumes within this range.
        slider_volume.setMinimum(-100);
        slider_volume.setValue(0);
        slider_volume.setName("slider_volume"); // NOI18N

        jLabel16.setIcon(resourceMap.getIcon("jLabel16.icon")); // NOI18N
        jLabel16.setText(resourceMap.getString("jLabel16.text")); // NOI18N
        jLabel16.setName("jLabel16"); // NOI18N

        jLabel17.setIcon(resourceMap.getIcon("jLabel17.icon")); // NOI18N
        jLabel17.setText(resourceMap.getString("jLabel17.text")); // NOI18N
        jLabel17.setName("jLabel17"); // NOI18N

        javax.swing.GroupLayout panel_audioLayout = new javax.swing.GroupLayout(panel_audio);
        panel_audio.setLayout(panel_audioLayout);
        panel_audioLayout.setHorizontalGroup(
            panel_audioLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panel_audioLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panel_audioLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jSeparator6, javax.swing.GroupLayout.DEFAULT_SIZE, 384, Short.MAX_VALUE)
                    .addComponent(jSeparator4, javax.swing.GroupLayout.DEFAULT_SIZE, 384, Short.MAX_VALUE)
                    .addComponent(radio_recaudio)
                    .addComponent(radio_sameaudio)
                    .addComponent(radio_noaudio)
                    .addGroup(panel_audioLayout.createSequentialGroup()
                        .addComponent(label_acodec)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(combo_acodec, 0, 280, Short.MAX_VALUE))
                    .addGroup(panel_audioLayout.createSequentialGroup()
                        .addComponent(label_akbps)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(spinner_akbps, javax.swing.GroupLayout.DEFAULT_SIZE, 246, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel11))
                    .addGroup(panel_audioLayout.createSequentialGroup()
                        .addComponent(label_afreq)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(combo_afreq, 0, 250, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel13))
                    .addGroup(panel_audioLayout.createSequentialGroup()
                        .addComponent(label_achannels)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(combo_achannels, 0, 260, Short.MAX_VALUE))
                    .addComponent(label_volume)
                    .addGroup(panel_audioLayout.createSequentialGroup()
                        .addComponent(jLabel16)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(slider_volume, javax.swing.GroupLayout.DEFAULT_SIZE, 328, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel17)))
                .addContainerGap())
        );
        panel_audioLayout.setVerticalGroup(
            panel_audioLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panel_audioLayout.createSequentialGroup()
                .addComponent(radio_recaudio)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(radio_sameaudio)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(radio_noaudio)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSeparator4, javax.swing.GroupLayout.PREFERRED_SIZE, 10, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panel_audioLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(label_acodec)
                    .addComponent(combo_acodec, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panel_audioLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(label_akbps)
                    .addComponent(spinner_akbps, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel11))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panel_audioLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(label_afreq)
                    .addComponent(combo_afreq, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel13))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panel_audioLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(label_achannels)
                    .addComponent(combo_achannels, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSeparator6, javax.swing.GroupLayout.PREFERRED_SIZE, 10, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(label_volume)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panel_audioLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(jLabel17, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(slider_volume, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel16, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap(89, Short.MAX_VALUE))
        );

        splitPane_horizontal.setLeftComponent(panel_audio);

        jPanel2.setName("jPanel2"); // NOI18N

        panel_extra.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("panel_extra.border.title"))); // NOI18N
        panel_extra.setName("panel_extra"); // NOI18N

        textfield_extra.setText(resourceMap.getString("textfield_extra.text")); // NOI18N
        textfield_extra.setName("textfield_extra"); // NOI18N

        javax.swing.GroupLayout panel_extraLayout = new javax.swing.GroupLayout(panel_extra);
        panel_extra.setLayout(panel_extraLayout);
        panel_extraLayout.setHorizontalGroup(
            panel_extraLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panel_extraLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(textfield_extra, javax.swing.GroupLayout.DEFAULT_SIZE, 422, Short.MAX_VALUE)
                .addContainerGap())
        );
        panel_extraLayout.setVerticalGroup(
            panel_extraLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panel_extraLayout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(textfield_extra, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        panel_video.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("panel_video.border.title"))); // NOI18N
        panel_video.setName("panel_video"); // NOI18N

        // buttonGroup1 makes the three video radios mutually exclusive. Recode is selected by
        // default.
        buttonGroup1.add(radio_recvideo);
        radio_recvideo.setSelected(true);
        radio_recvideo.setText(resourceMap.getString("radio_recvideo.text")); // NOI18N
        radio_recvideo.setName("radio_recvideo"); // NOI18N
        radio_recvideo.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                radio_recvideoItemStateChanged(evt);
            }
        });

        buttonGroup1.add(radio_samevideo);
        radio_samevideo.setText(resourceMap.getString("radio_samevideo.text")); // NOI18N
        radio_samevideo.setName("radio_samevideo"); // NOI18N
        radio_samevideo.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                radio_samevideoItemStateChanged(evt);
            }
        });

        buttonGroup1.add(radio_novideo);
        radio_novideo.setText(resourceMap.getString("radio_novideo.text")); // NOI18N
        radio_novideo.setName("radio_novideo"); // NOI18N
        radio_novideo.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                radio_novideoItemStateChanged(evt);
            }
        });

        jSeparator5.setName("jSeparator5"); // NOI18N

        // Same quality starts checked, which is why the bitrate and frame rate spinners below
        // start disabled.
        check_sameq.setSelected(true);
        check_sameq.setText(resourceMap.getString("check_sameq.text")); // NOI18N
        check_sameq.setName("check_sameq"); // NOI18N
        check_sameq.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                check_sameqItemStateChanged(evt);
            }
        });

        label_vcodec.setText(resourceMap.getString("label_vcodec.text")); // NOI18N
        label_vcodec.setName("label_vcodec"); // NOI18N

        combo_vcodec.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        combo_vcodec.setName("combo_vcodec"); // NOI18N

        label_vtag.setText(resourceMap.getString("label_vtag.text")); // NOI18N
        label_vtag.setName("label_vtag"); // NOI18N

        combo_vtag.setText(resourceMap.getString("combo_vtag.text")); // NOI18N
        combo_vtag.setName("combo_vtag"); // NOI18N

        label_vkbps.setText(resourceMap.getString("label_vkbps.text")); // NOI18N
        label_vkbps.setName("label_vkbps"); // NOI18N

        // Video bitrate spinner: default 1000, range 16 to 40000, step 1.
        spinner_vkbps.setModel(new javax.swing.SpinnerNumberModel(1000, 16, 40000, 1));
        spinner_vkbps.setEnabled(false);
        spinner_vkbps.setName("spinner_vkbps"); // NOI18N

        jLabel22.setText(resourceMap.getString("jLabel22.text")); // NOI18N
        jLabel22.setName("jLabel22"); // NOI18N

        // Frame rate spinner: default 25, range 5 to 35. A profile value outside this range is
        // rejected by the spinner model.
        spinner_fps.setModel(new javax.swing.SpinnerNumberModel(25, 5, 35, 1));
        spinner_fps.setEnabled(false);
        spinner_fps.setName("spinner_fps"); // NOI18N

        jSeparator7.setName("jSeparator7"); // NOI18N

        check_redim.setText(resourceMap.getString("check_redim.text")); // NOI18N
        check_redim.setName("check_redim"); // NOI18N
        check_redim.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                check_redimItemStateChanged(evt);
            }
        });

        combo_redim.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        // Starts disabled and becomes enabled through check_redimItemStateChanged when resizing is
        // checked.
        combo_redim.setEnabled(false);
        combo_redim.setName("combo_redim"); // NOI18N
        combo_redim.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                combo_redimItemStateChanged(evt);
            }
        });

        // Height and width spinners both default to 1050 within 50 to 2000. They are enabled only
        // for a custom resize.
        spinner_height.setModel(new javax.swing.SpinnerNumberModel(1050, 50, 2000, 1));
        spinner_height.setEnabled(false);
        spinner_height.setName("spinner_height"); // NOI18N

        spinner_width.setModel(new javax.swing.SpinnerNumberModel(1050, 50, 2000, 1));
        spinner_width.setEnabled(false);
        spinner_width.setName("spinner_width"); // NOI18N

        jLabel23.setText(resourceMap.getString("jLabel23.text")); // NOI18N
        jLabel23.setName("jLabel23"); // NOI18N

        jLabel5.setText(resourceMap.getString("jLabel5.text")); // NOI18N
        jLabel5.setName("jLabel5"); // NOI18N

        javax.swing.GroupLayout panel_videoLayout = new javax.swing.GroupLayout(panel_video);
        panel_video.setLayout(panel_videoLayout);
        panel_videoLayout.setHorizontalGroup(
            panel_videoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panel_videoLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panel_videoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jSeparator7, javax.swing.GroupLayout.DEFAULT_SIZE, 422, Short.MAX_VALUE)
                    .addComponent(jSeparator5, javax.swing.GroupLayout.DEFAULT_SIZE, 422, Short.MAX_VALUE)
                    .addGroup(panel_videoLayout.createSequentialGroup()
                        .addComponent(radio_recvideo)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 173, Short.MAX_VALUE)
                        .addComponent(check_sameq))
                    .addComponent(radio_samevideo)
                    .addComponent(radio_novideo)
                    .addGroup(panel_videoLayout.createSequentialGroup()
                        .addComponent(label_vcodec)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(combo_vcodec, 0, 319, Short.MAX_VALUE))
                    .addGroup(panel_videoLayout.createSequentialGroup()
                        .addComponent(label_vtag)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(combo_vtag, javax.swing.GroupLayout.DEFAULT_SIZE, 339, Short.MAX_VALUE))
                    .addGroup(panel_videoLayout.createSequentialGroup()
                        .addComponent(label_vkbps)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(spinner_vkbps, javax.swing.GroupLayout.DEFAULT_SIZE, 169, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel5)
                        .addGap(18, 18, 18)
                        .addComponent(jLabel22)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(spinner_fps, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(panel_videoLayout.createSequentialGroup()
                        .addComponent(check_redim)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(combo_redim, 0, 295, Short.MAX_VALUE))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panel_videoLayout.createSequentialGroup()
                        .addComponent(spinner_width, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel23)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(spinner_height, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        panel_videoLayout.setVerticalGroup(
            panel_videoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panel_videoLayout.createSequentialGroup()
                .addGroup(panel_videoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(radio_recvideo)
                    .addComponent(check_sameq))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(radio_samevideo)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(radio_novideo)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSeparator5, javax.swing.GroupLayout.PREFERRED_SIZE, 10, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panel_videoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(label_vcodec)
                    .addComponent(combo_vcodec, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panel_videoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(label_vtag)
                    .addComponent(combo_vtag, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panel_videoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(label_vkbps)
                    .addComponent(spinner_vkbps, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(spinner_fps, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel22)
                    .addComponent(jLabel5))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSeparator7, javax.swing.GroupLayout.PREFERRED_SIZE, 10, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panel_videoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(check_redim)
                    .addComponent(combo_redim, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panel_videoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(spinner_height, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel23)
                    .addComponent(spinner_width, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(54, Short.MAX_VALUE))
        );

        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(panel_extra, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(panel_video, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                .addComponent(panel_video, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(panel_extra, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        splitPane_horizontal.setRightComponent(jPanel2);

        panel_container.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("panel_container.border.title"))); // NOI18N
        panel_container.setName("panel_container"); // NOI18N

        combo_container.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        combo_container.setName("combo_container"); // NOI18N

        javax.swing.GroupLayout panel_containerLayout = new javax.swing.GroupLayout(panel_container);
        panel_container.setLayout(panel_containerLayout);
        panel_containerLayout.setHorizontalGroup(
            panel_containerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panel_containerLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(combo_container, 0, 345, Short.MAX_VALUE)
                .addContainerGap())
        );
        panel_containerLayout.setVerticalGroup(
            panel_containerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panel_containerLayout.createSequentialGroup()
                .addComponent(combo_container, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        panel_saveprofile.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("panel_saveprofile.border.title"))); // NOI18N
        panel_saveprofile.setName("panel_saveprofile"); // NOI18N

        label_name.setText(resourceMap.getString("label_name.text")); // NOI18N
        label_name.setName("label_name"); // NOI18N

        textfield_name.setText(resourceMap.getString("textfield_name.text")); // NOI18N
        textfield_name.setName("textfield_name"); // NOI18N

        button_saveprofile.setText(resourceMap.getString("button_saveprofile.text")); // NOI18N
        button_saveprofile.setName("button_saveprofile"); // NOI18N
        button_saveprofile.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                button_saveprofileActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout panel_saveprofileLayout = new javax.swing.GroupLayout(panel_saveprofile);
        panel_saveprofile.setLayout(panel_saveprofileLayout);
        panel_saveprofileLayout.setHorizontalGroup(
            panel_saveprofileLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panel_saveprofileLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(label_name)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(textfield_name, javax.swing.GroupLayout.DEFAULT_SIZE, 212, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(button_saveprofile)
                .addContainerGap())
        );
        panel_saveprofileLayout.setVerticalGroup(
            panel_saveprofileLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panel_saveprofileLayout.createSequentialGroup()
                .addGroup(panel_saveprofileLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(label_name)
                    .addComponent(textfield_name, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(button_saveprofile))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        javax.swing.GroupLayout panel_advancedLayout = new javax.swing.GroupLayout(panel_advanced);
        panel_advanced.setLayout(panel_advancedLayout);
        panel_advancedLayout.setHorizontalGroup(
            panel_advancedLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panel_advancedLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panel_advancedLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(splitPane_horizontal, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 883, Short.MAX_VALUE)
                    .addGroup(panel_advancedLayout.createSequentialGroup()
                        .addComponent(panel_container, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(panel_saveprofile, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap())
        );
        panel_advancedLayout.setVerticalGroup(
            panel_advancedLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panel_advancedLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panel_advancedLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(panel_container, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(panel_saveprofile, javax.swing.GroupLayout.DEFAULT_SIZE, 67, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(splitPane_horizontal, javax.swing.GroupLayout.DEFAULT_SIZE, 452, Short.MAX_VALUE)
                .addContainerGap())
        );

        tabs.addTab(resourceMap.getString("panel_advanced.TabConstraints.tabTitle"), resourceMap.getIcon("panel_advanced.TabConstraints.tabIcon"), panel_advanced); // NOI18N

        panel_buttons.setName("panel_buttons"); // NOI18N

        // Action map for this view. Methods marked @Action, such as encodeStartOrPause, encodeStop
        // and showAboutBox, are looked up here by name.
        javax.swing.ActionMap actionMap = org.jdesktop.application.Application.getInstance(net.privavex.yakito.YakiToApp.class).getContext().getActionMap(YakiToView.class, this);
        // The start button runs encodeStartOrPause. Its icon and text are then set from the
        // resource map after the action is attached.
        button_start.setAction(actionMap.get("encodeStartOrPause")); // NOI18N
        button_start.setIcon(resourceMap.getIcon("button_start.icon")); // NOI18N
        button_start.setText(resourceMap.getString("button_start.text")); // NOI18N
        button_start.setActionCommand(resourceMap.getString("button_start.actionCommand")); // NOI18N
        button_start.setName("button_start"); // NOI18N

        button_stop.setAction(actionMap.get("encodeStop")); // NOI18N
        button_stop.setIcon(resourceMap.getIcon("button_stop.icon")); // NOI18N
        button_stop.setText(resourceMap.getString("button_stop.text")); // NOI18N
        button_stop.setName("button_stop"); // NOI18N

        javax.swing.GroupLayout panel_buttonsLayout = new javax.swing.GroupLayout(panel_buttons);
        panel_buttons.setLayout(panel_buttonsLayout);
        panel_buttonsLayout.setHorizontalGroup(
            panel_buttonsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panel_buttonsLayout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(button_stop)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(button_start)
                .addContainerGap())
        );
        panel_buttonsLayout.setVerticalGroup(
            panel_buttonsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panel_buttonsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(button_start)
                .addComponent(button_stop))
        );

        jSeparator1.setName("jSeparator1"); // NOI18N

        progressBar.setName("progressBar"); // NOI18N

        jLabel6.setText(resourceMap.getString("jLabel6.text")); // NOI18N
        jLabel6.setName("jLabel6"); // NOI18N

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jSeparator1, javax.swing.GroupLayout.DEFAULT_SIZE, 915, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel6)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 558, Short.MAX_VALUE)
                .addComponent(progressBar, javax.swing.GroupLayout.PREFERRED_SIZE, 45, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(panel_buttons, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
            .addComponent(tabs, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 915, Short.MAX_VALUE)
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addComponent(tabs, javax.swing.GroupLayout.DEFAULT_SIZE, 587, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                    .addComponent(jLabel6, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(progressBar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(panel_buttons, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSeparator1, javax.swing.GroupLayout.PREFERRED_SIZE, 5, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        menuBar.setName("menuBar"); // NOI18N

        menu_file.setText(resourceMap.getString("menu_file.text")); // NOI18N
        menu_file.setName("menu_file"); // NOI18N

        // "quit" is not declared in this class; the framework's action map supplies it.
        exitMenuItem.setAction(actionMap.get("quit")); // NOI18N
        exitMenuItem.setText(resourceMap.getString("exitMenuItem.text")); // NOI18N
        exitMenuItem.setName("exitMenuItem"); // NOI18N
        menu_file.add(exitMenuItem);

        // Menus are added in the order file, options, help. updateLanguage relies on these indexes
        // 0 and 2, and genLangMenu appends the glue and the language menu after them.
        menuBar.add(menu_file);

        menu_options.setText(resourceMap.getString("menu_options.text")); // NOI18N
        menu_options.setName("menu_options"); // NOI18N

        menu_concurrent.setText(resourceMap.getString("menu_concurrent.text")); // NOI18N
        menu_concurrent.setName("menu_concurrent"); // NOI18N
        menu_concurrent.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                menu_concurrentItemStateChanged(evt);
            }
        });
        menu_concurrent.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menu_concurrentActionPerformed(evt);
            }
        });
        menu_options.add(menu_concurrent);

        menuBar.add(menu_options);

        menu_help.setText(resourceMap.getString("menu_help.text")); // NOI18N
        menu_help.setName("menu_help"); // NOI18N

        menu_about.setAction(actionMap.get("showAboutBox")); // NOI18N
        menu_about.setText(resourceMap.getString("menu_about.text")); // NOI18N
        menu_about.setName("menu_about"); // NOI18N
        menu_help.add(menu_about);

        menuBar.add(menu_help);

        statusPanel.setName("statusPanel"); // NOI18N

        statusPanelSeparator.setName("statusPanelSeparator"); // NOI18N

        statusMessageLabel.setText(resourceMap.getString("statusMessageLabel.text")); // NOI18N
        statusMessageLabel.setName("statusMessageLabel"); // NOI18N

        statusAnimationLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        statusAnimationLabel.setName("statusAnimationLabel"); // NOI18N

        label_ram.setForeground(resourceMap.getColor("jLabel6.foreground")); // NOI18N
        label_ram.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        label_ram.setText(resourceMap.getString("label_ram.text")); // NOI18N
        label_ram.setName("label_ram"); // NOI18N

        jSeparator2.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jSeparator2.setName("jSeparator2"); // NOI18N

        label_time.setFont(new java.awt.Font("Monospaced", java.awt.Font.PLAIN, 15)); // NOI18N
        label_time.setForeground(resourceMap.getColor("jLabel6.foreground")); // NOI18N
        label_time.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        label_time.setText(resourceMap.getString("label_time.text")); // NOI18N
        label_time.setName("label_time"); // NOI18N

        label_remaining.setForeground(resourceMap.getColor("jLabel6.foreground")); // NOI18N
        label_remaining.setText(resourceMap.getString("label_remaining.text")); // NOI18N
        label_remaining.setName("label_remaining"); // NOI18N

        label_percent.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        label_percent.setText(resourceMap.getString("label_percent.text")); // NOI18N
        label_percent.setName("label_percent"); // NOI18N

        label_completed.setForeground(resourceMap.getColor("label_completed.foreground")); // NOI18N
        label_completed.setText(resourceMap.getString("label_completed.text")); // NOI18N
        label_completed.setName("label_completed"); // NOI18N

        jSeparator3.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jSeparator3.setName("jSeparator3"); // NOI18N

        javax.swing.GroupLayout statusPanelLayout = new javax.swing.GroupLayout(statusPanel);
        statusPanel.setLayout(statusPanelLayout);
        statusPanelLayout.setHorizontalGroup(
            statusPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(statusPanelLayout.createSequentialGroup()
                .addGroup(statusPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(statusPanelSeparator, javax.swing.GroupLayout.DEFAULT_SIZE, 374, Short.MAX_VALUE)
                    .addGroup(statusPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(statusAnimationLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(statusMessageLabel)))
                .addGap(85, 85, 85)
                .addComponent(jSeparator3, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(label_completed)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(label_percent, javax.swing.GroupLayout.PREFERRED_SIZE, 51, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSeparator2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(label_remaining)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(statusPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(label_ram)
                    .addComponent(label_time, javax.swing.GroupLayout.PREFERRED_SIZE, 106, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        statusPanelLayout.setVerticalGroup(
            statusPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, statusPanelLayout.createSequentialGroup()
                .addComponent(statusPanelSeparator, javax.swing.GroupLayout.PREFERRED_SIZE, 2, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(statusPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(statusPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(statusMessageLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(label_ram)
                        .addComponent(label_time)
                        .addComponent(label_remaining)
                        .addComponent(label_percent)
                        .addComponent(label_completed))
                    .addComponent(statusAnimationLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 18, Short.MAX_VALUE))
                .addContainerGap())
            .addComponent(jSeparator2, javax.swing.GroupLayout.DEFAULT_SIZE, 38, Short.MAX_VALUE)
            .addComponent(jSeparator3, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 38, Short.MAX_VALUE)
        );

        // Installs the panel, menu bar and status bar into the framework's frame view.
        setComponent(mainPanel);
        setMenuBar(menuBar);
        setStatusBar(statusPanel);
    }//GEN-END:initComponents

    
    
    
    /**
     * Saves the current form as a named profile file in the profiles location. It refuses an empty
     * name or an existing file. A "copy" codec means keep the stream, and no codec means the
     * stream is disabled, which is how combo_profileItemStateChanged reads it back.
     */
    private void button_saveprofileActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_button_saveprofileActionPerformed
    	String name = textfield_name.getText();
    	// The name must have at least one character; otherwise an error dialog is shown.
    	if (name != null && name.length() >= 1) {
    		// Example: the name "phone" becomes "phone.profile" inside the profiles directory,
    		// joined with the platform's file separator.
    		File f = new File(YakiToFileSystem.getProfilesLocation().getAbsolutePath() + System.getProperty("file.separator") + name + ".profile");
    		// An existing file is never overwritten; the user gets an error dialog and must choose
    		// another name.
    		if (f.exists())  YakiToOutput.errorDialog(config.getLanguage().getValueOf("dialog_save_profile_override_title"),
    				config.getLanguage().getValueOf("dialog_save_profile_override_text"));
    		else {
    			YakiToProfile p = new YakiToProfile(name);
    			p.setContainer(((YakiToContainer)combo_container.getSelectedItem()).getExtension());
    			// With audio disabled, no audio codec is set on the profile, which the loader
    			// later reads as "no audio".
    			if (radio_noaudio.isSelected() == false) {
    				if (radio_sameaudio.isSelected()) {
    					// "copy" is the marker the loader compares against to select the
    					// same-audio radio.
    					p.setACodec("copy");
    				}
    				else {
    					p.setACodec("" + combo_acodec.getSelectedItem());
    					p.setAchannels(combo_achannels.getSelectedIndex()+1);
    					p.setAkbps((Integer)spinner_akbps.getValue());
    					p.setSamplefreq((Integer)combo_afreq.getSelectedItem());
    					p.setVolume(slider_volume.getValue());
    				}
    			}
    			if (radio_novideo.isSelected() == false) {
    				if (radio_samevideo.isSelected()) {
    					p.setVCodec("copy");
    				}
    				else {
    					p.setVCodec("" + combo_vcodec.getSelectedItem());
    					p.setVtag(combo_vtag.getText());
    					if (!check_sameq.isSelected()) {
    						p.setVkbps((Integer)spinner_vkbps.getValue());
    						p.setFps((Integer)spinner_fps.getValue());
    					}
    					// A size is stored only for a custom resize. Width goes to Hsize and
    					// height to Vsize, matching the order the loader reads them back.
    					if(check_redim.isSelected() && combo_redim.getSelectedIndex() == 0) {
    						p.setHsize((Integer)spinner_width.getValue());
    						p.setVsize((Integer)spinner_height.getValue());
    					}
    				}
    			}
    			p.setExtraparams(textfield_extra.getText());
    			// The file is written here. The profile combo is not refreshed in this method, so
    			// the new profile only appears in the list after fillComboProfiles runs again.
    			p.saveProfileToFile(f);
    			YakiToOutput.messageDialog(config.getLanguage().getValueOf("dialog_profile_saved_title"),
    					config.getLanguage().getValueOf("dialog_profile_saved_text") + "\n\"" + f.getAbsolutePath() + "\"");
    			// Clearing the name means that pressing Save again right away fails the non-empty
    			// check.
    			textfield_name.setText("");
    		}
    	}
    	else YakiToOutput.errorDialog(config.getLanguage().getValueOf("dialog_save_profile_title")
    			, config.getLanguage().getValueOf("dialog_save_profile_text"));
    }//GEN-LAST:event_button_saveprofileActionPerformed

    private void combo_profileActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_combo_profileActionPerformed
    }//GEN-LAST:event_combo_profileActionPerformed

    private void combo_profilePropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_combo_profilePropertyChange
    }//GEN-LAST:event_combo_profilePropertyChange

    /**
     * Applies the selected profile to the form and saves its name as the last profile. Selecting
     * index 0 (custom) changes nothing. Setting these controls fires their own listeners, which
     * update the enabled states.
     */
    private void combo_profileItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_combo_profileItemStateChanged
    	int index = combo_profile.getSelectedIndex();
    	// Index 0 is the custom text entry, not a YakiToProfile, so it is skipped before the cast.
    	if (index > 0) { 
    		YakiToProfile p = (YakiToProfile)combo_profile.getSelectedItem();
    		// The choice is saved to XML right away, so the next start restores it even if no
    		// conversion is run.
    		config.setLast_profile(p.getName());
    		config.saveConfigToXML();
    		// Selection goes through YakiToContainer equality. If no listed container matches, the
    		// current container stays selected.
    		combo_container.setSelectedItem(new YakiToContainer(p.getContainer()));
    		//// Configurar parametros de AUDIO ///////
    		if (p.getACodec().length() == 0) radio_noaudio.setSelected(true);
    		else if (p.getACodec().equals("copy")) radio_sameaudio.setSelected(true);
    		else {
    			radio_recaudio.setSelected(true);
    			combo_acodec.setSelectedItem(p.getACodec());
    			if (p.getAkbps() > 0) spinner_akbps.setValue(p.getAkbps());
    			if (p.getSamplefreq() > 0) combo_afreq.setSelectedItem(p.getSamplefreq());
    			// Channel count is turned back into an index: 2 channels gives index 1, the stereo
    			// entry.
    			if (p.getAchannels() > 0) combo_achannels.setSelectedIndex(p.getAchannels()-1);
    			// Volumes outside -100 to 100 are skipped, keeping the slider inside its range.
    			if (p.getVolume() >= -100 && p.getVolume() <= 100) slider_volume.setValue(p.getVolume());
    		}
    		///////////////////////////////////
    		
    		//// Configurar parametros de VIDEO ///////
    		if (p.getVCodec().length() == 0) radio_novideo.setSelected(true);
    		else if (p.getVCodec().equals("copy")) radio_samevideo.setSelected(true);
    		else {
    			radio_recvideo.setSelected(true);
    			combo_vcodec.setSelectedItem(p.getVCodec());
    			// Both bitrate and frame rate must be positive to turn off same quality.
    			// Unchecking the box fires check_sameqItemStateChanged, which enables the
    			// spinners.
    			if (p.getVkbps()> 0 && p.getFps() > 0) {
    				spinner_vkbps.setValue(p.getVkbps());
    				spinner_fps.setValue(p.getFps());
    				check_sameq.setSelected(false);
    			}
    			else check_sameq.setSelected(true);
    			if (p.getVtag() != null) combo_vtag.setText(p.getVtag());
    			else combo_vtag.setText("");
    			// Both dimensions must be positive. The custom preset at index 0 is selected so
    			// the size spinners apply.
    			if (p.getVsize() > 0 && p.getHsize() > 0) {
    				check_redim.setSelected(true);
    				combo_redim.setSelectedIndex(0);
    				spinner_width.setValue(p.getHsize());
    				spinner_height.setValue(p.getVsize());
    			}
    			else check_redim.setSelected(false);
    		}
    		// An empty or missing extra parameter value clears the field, so arguments from the
    		// previous profile do not carry over.
    		if (p.getExtraparams() != null && p.getExtraparams().length() > 0) textfield_extra.setText(p.getExtraparams());
    		else textfield_extra.setText("");
    	}
    }//GEN-LAST:event_combo_profileItemStateChanged

    private void menu_concurrentActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_menu_concurrentActionPerformed
    }//GEN-LAST:event_menu_concurrentActionPerformed

    /**
     * Toggles concurrent mode on conversion. Up and Down are disabled while it is on, the same
     * rule enableAndDisableControls applies.
     */
    private void menu_concurrentItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_menu_concurrentItemStateChanged
	conversion.setConcurrent(menu_concurrent.isSelected());
		button_down.setEnabled(!menu_concurrent.isSelected());
	button_up.setEnabled(!menu_concurrent.isSelected());
    }//GEN-LAST:event_menu_concurrentItemStateChanged

    /**
     * Opens a chooser that accepts several files and directories, then passes them to
     * addFilesToTable.
     */
    private void button_addActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_button_addActionPerformed
	JFileChooser fc = new JFileChooser();
	fc.setMultiSelectionEnabled(true);
	fc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
	// The dialog result is not inspected; after Cancel, getSelectedFiles returns an empty array
	// and nothing is added.
	fc.showOpenDialog(getComponent());
	File[] files = fc.getSelectedFiles();
	if (files != null && files.length > 0) addFilesToTable(files);
	// The table is rebuilt even when nothing was chosen.
	updateTable();
    }//GEN-LAST:event_button_addActionPerformed
    
    private void button_removeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_button_removeActionPerformed
	removeSelectedFiles();
    }//GEN-LAST:event_button_removeActionPerformed

    private void button_upActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_button_upActionPerformed
    	up();
    }//GEN-LAST:event_button_upActionPerformed

    private void button_downActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_button_downActionPerformed
    	down();
    }//GEN-LAST:event_button_downActionPerformed

    private void button_clearActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_button_clearActionPerformed
    	clearList();
    }//GEN-LAST:event_button_clearActionPerformed

    /**
     * The spinners need same quality unchecked and recode-video selected, the same rule as in
     * enableOrDisableVideoParameters.
     */
    private void check_sameqItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_check_sameqItemStateChanged
    	boolean b = (check_sameq.isSelected()==false && radio_recvideo.isSelected());
    	spinner_vkbps.setEnabled(b);
    	spinner_fps.setEnabled(b);
    }//GEN-LAST:event_check_sameqItemStateChanged

    /**
     * Enables the preset combo, and enables the size spinners only when the custom preset at index
     * 0 is selected.
     */
    private void check_redimItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_check_redimItemStateChanged
    	boolean b = check_redim.isSelected();
    	combo_redim.setEnabled(b);
    	b = b && combo_redim.getSelectedIndex() == 0;
    	spinner_height.setEnabled(b);
    	spinner_width.setEnabled(b);
    }//GEN-LAST:event_check_redimItemStateChanged

    /**
     * Mirror of the resize checkbox handler: the spinners need index 0 and the resize box checked.
     */
    private void combo_redimItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_combo_redimItemStateChanged
    	boolean b = combo_redim.getSelectedIndex() == 0;
    	b = b && check_redim.isSelected();
    	spinner_width.setEnabled(b);
    	spinner_height.setEnabled(b);
    }//GEN-LAST:event_combo_redimItemStateChanged

    /**
     * Lets the user pick the destination directory, starting from the conversion's current
     * destination, and saves the choice to config and to the conversion.
     */
    private void button_browseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_button_browseActionPerformed
    	JFileChooser fc = new JFileChooser();
    	fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    	// conversion.getDestiny() is read as a path string to preselect the starting directory.
    	fc.setSelectedFile(new File(conversion.getDestiny()));
    	fc.showOpenDialog(getComponent());
    	File f = fc.getSelectedFile();
    	if (f != null) {
    		config.setLastDestiny(f);
    		conversion.setDestiny(f.getAbsolutePath());
    		jTextField1.setText(f.getAbsolutePath());
    	}
    	// The config is saved even when no directory was chosen.
    	config.saveConfigToXML();
    }//GEN-LAST:event_button_browseActionPerformed

    /**
     * A ButtonGroup fires a deselect event and then a select event. Switching from recode to same
     * audio therefore disables the controls once from each handler.
     */
    private void radio_sameaudioItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_radio_sameaudioItemStateChanged
    	enableOrDisableAudioParameters(!radio_sameaudio.isSelected());
    }//GEN-LAST:event_radio_sameaudioItemStateChanged

    private void radio_noaudioItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_radio_noaudioItemStateChanged
    	enableOrDisableAudioParameters(!radio_noaudio.isSelected());
    }//GEN-LAST:event_radio_noaudioItemStateChanged

    /**
     * The recode handler enables the audio controls on select and disables them on deselect.
     * Another radio becoming selected always deselects this one.
     */
    private void radio_recaudioItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_radio_recaudioItemStateChanged
    	enableOrDisableAudioParameters(radio_recaudio.isSelected());
    }//GEN-LAST:event_radio_recaudioItemStateChanged

    private void radio_recvideoItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_radio_recvideoItemStateChanged
    	enableOrDisableVideoParameters(radio_recvideo.isEnabled());
    	// Same quality can only be changed while recode-video is selected.
    	check_sameq.setEnabled(radio_recvideo.isSelected());
    }//GEN-LAST:event_radio_recvideoItemStateChanged

    private void radio_samevideoItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_radio_samevideoItemStateChanged
    	enableOrDisableVideoParameters(!radio_samevideo.isEnabled());
    }//GEN-LAST:event_radio_samevideoItemStateChanged

    private void radio_novideoItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_radio_novideoItemStateChanged
    	// Selecting no-video disables the video controls; the deselect event that follows a switch
    	// away passes true.
    	enableOrDisableVideoParameters(!radio_novideo.isSelected());
    }//GEN-LAST:event_radio_novideoItemStateChanged

    /**
     * Keeps the audio pane at 45 percent of the split pane's width on every resize, instead of the
     * fixed 420 pixels set at startup.
     */
    private void mainPanelComponentResized(java.awt.event.ComponentEvent evt) {//GEN-FIRST:event_mainPanelComponentResized
	splitPane_horizontal.setDividerLocation(0.45);
    }//GEN-LAST:event_mainPanelComponentResized

    private void jMenuItem1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMenuItem1ActionPerformed
	pruebas();
    }//GEN-LAST:event_jMenuItem1ActionPerformed
    


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.ButtonGroup buttonGroup1;
    /**
     * Group for the audio radios; buttonGroup1 holds the video radios.
     */
    private javax.swing.ButtonGroup buttonGroup2;
    private javax.swing.JButton button_add;
    private javax.swing.JButton button_browse;
    private javax.swing.JButton button_clear;
    private javax.swing.JButton button_down;
    private javax.swing.JButton button_remove;
    private javax.swing.JButton button_saveprofile;
    private javax.swing.JButton button_start;
    private javax.swing.JButton button_stop;
    private javax.swing.JButton button_up;
    private javax.swing.JCheckBox check_redim;
    private javax.swing.JCheckBox check_sameq;
    private javax.swing.JComboBox combo_achannels;
    private javax.swing.JComboBox combo_acodec;
    private javax.swing.JComboBox combo_afreq;
    private javax.swing.JComboBox combo_container;
    private javax.swing.JComboBox combo_profile;
    private javax.swing.JComboBox combo_redim;
    private javax.swing.JComboBox combo_vcodec;
    /**
     * Free-text field for the video tag. readEncodingParameters passes it on only when non-empty,
     * and the profile code saves and restores it.
     */
    private javax.swing.JTextField combo_vtag;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel22;
    private javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel5;
    /**
     * Shows the queued file count; updateTable sets it on every rebuild.
     */
    private javax.swing.JLabel jLabel6;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JSeparator jSeparator4;
    private javax.swing.JSeparator jSeparator5;
    private javax.swing.JSeparator jSeparator6;
    private javax.swing.JSeparator jSeparator7;
    /**
     * Read-only display of the destination path. The constructor and the browse handler set it.
     */
    private javax.swing.JTextField jTextField1;
    private javax.swing.JLabel label_achannels;
    private javax.swing.JLabel label_acodec;
    private javax.swing.JLabel label_afreq;
    private javax.swing.JLabel label_akbps;
    private javax.swing.JLabel label_completed;
    private javax.swing.JLabel label_name;
    private javax.swing.JLabel label_percent;
    private javax.swing.JLabel label_ram;
    private javax.swing.JLabel label_remaining;
    /**
     * Remaining-time label, written only by setRemainingTime on the event thread.
     */
    private javax.swing.JLabel label_time;
    private javax.swing.JLabel label_vcodec;
    private javax.swing.JLabel label_vkbps;
    private javax.swing.JLabel label_volume;
    private javax.swing.JLabel label_vtag;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JMenuBar menuBar;
    private javax.swing.JCheckBoxMenuItem menu_concurrent;
    private javax.swing.JMenu menu_options;
    private javax.swing.JPanel panel_advanced;
    private javax.swing.JPanel panel_audio;
    private javax.swing.JPanel panel_basic;
    private javax.swing.JPanel panel_buttons;
    private javax.swing.JPanel panel_container;
    private javax.swing.JPanel panel_destiny;
    private javax.swing.JPanel panel_extra;
    private javax.swing.JPanel panel_profile;
    private javax.swing.JPanel panel_saveprofile;
    private javax.swing.JPanel panel_table;
    private javax.swing.JPanel panel_video;
    private javax.swing.JProgressBar progressBar;
    private javax.swing.JRadioButton radio_noaudio;
    private javax.swing.JRadioButton radio_novideo;
    private javax.swing.JRadioButton radio_recaudio;
    private javax.swing.JRadioButton radio_recvideo;
    private javax.swing.JRadioButton radio_sameaudio;
    private javax.swing.JRadioButton radio_samevideo;
    private javax.swing.JSlider slider_volume;
    private javax.swing.JSpinner spinner_akbps;
    private javax.swing.JSpinner spinner_fps;
    private javax.swing.JSpinner spinner_height;
    private javax.swing.JSpinner spinner_vkbps;
    private javax.swing.JSpinner spinner_width;
    private javax.swing.JSplitPane splitPane_horizontal;
    private javax.swing.JLabel statusAnimationLabel;
    private javax.swing.JLabel statusMessageLabel;
    private javax.swing.JPanel statusPanel;
    private javax.swing.JTable table;
    private javax.swing.JTabbedPane tabs;
    private javax.swing.JTextField textfield_extra;
    private javax.swing.JTextField textfield_name;
    // End of variables declaration//GEN-END:variables

	@Override
	public void updateProgressBars() {
		// Queued onto the event thread, so the conversion can call it from any thread.
		SwingUtilities.invokeLater(new Runnable(){
			@Override
			public void run() {
				// updateUI resets the table's UI delegate, which repaints every cell, including
				// the progress renderers in column 2, without rebuilding the rows.
				table.updateUI();
			}			
		});
	}

	/**
	 * The value is shown with a percent sign. Reaching exactly 100 also clears the remaining time.
	 */
	@Override
	public void setTotalProgress(final int value) {
		SwingUtilities.invokeLater(new Runnable(){
			@Override
			public void run() {
		    	label_percent.setText(value + "%");
		    	// Only an exact value of 100 clears the time display; lower values leave it as it
		    	// is.
		    	if (value == 100) setRemainingTime(0);
			}
			
		});
	}

	/**
	 * Splits seconds into two-digit hours, minutes and seconds on the calling thread, then sets
	 * the label on the event thread. Example: 3725 gives 62 minutes and 5 seconds, then 1 hour and
	 * 2 minutes, shown as 01h:02m:05s.
	 */
	@Override
	public void setRemainingTime(int seconds) {
    	int minutos = seconds / 60;
    	seconds = seconds%60;
    	int horas = minutos/60;
    	minutos = minutos%60;
    	// Pads by prefixing "0" and keeping the last two characters: 5 becomes "05" and 12 becomes
    	// "12".
    	String aux = "0" + horas;
    	final String h = aux.substring(aux.length()-2); 
    	aux = "0" + minutos; 
    	final String m = aux.substring(aux.length()-2);
    	aux = "0" + seconds;
    	final String s = aux.substring(aux.length() - 2);
    	// The three strings are final, so the runnable can capture them and the values cannot
    	// change before it runs.
    	SwingUtilities.invokeLater(new Runnable(){
			@Override
			public void run() {
				label_time.setText(h + "h:" + m + "m:" + s + "s");
			}			
		});
	}
}
