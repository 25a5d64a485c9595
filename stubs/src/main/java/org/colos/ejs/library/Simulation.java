/*
 * Stand-in for the Ejs library's Simulation, written for this project from its callers: it plays the
 * model on a Swing timer, updates the view and keeps the description pages and the locale.
 */
package org.colos.ejs.library;

import java.awt.Dimension;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.Timer;

import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

public class Simulation {
  public VideoUtil videoUtil;
  public MoodleConnection eMersion;
  private Model model;
  private View view;
  private int stepsPerDisplay = 1;
  private boolean autoplay;
  private boolean underEjs;
  private URL codebase;
  private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");
  private final Map<String, Dimension> descriptionPages = new LinkedHashMap<>();
  private final Timer timer = new Timer(40, event -> {
    for (int i = 0; i < stepsPerDisplay; i++) model._step();
    view.update();
  });

  public void setModel(Model model) { this.model = model; }

  public Model getModel() { return model; }

  public void setView(View view) { this.view = view; }

  public View getView() { return view; }

  public void setFPS(int fps) { timer.setDelay(1000 / fps); }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }

  public void setCodebase(URL codebase) { this.codebase = codebase; }

  public void play() { timer.start(); }

  public void pause() { timer.stop(); }

  public boolean isPlaying() { return timer.isRunning(); }

  public boolean isPaused() { return !timer.isRunning(); }

  public void reset() {
    pause();
    model._resetModel();
    model._initialize();
    view.reset();
    view.update();
    if (autoplay) play();
  }

  public void updateAfterModelAction() {
    if (!isPlaying()) view.update();
  }

  public void addDescriptionPage(String name, int width, int height) {
    descriptionPages.put(name, new Dimension(width, height));
  }

  /** The description pages with the size of their windows. */
  public Map<String, Dimension> getDescriptionPages() { return descriptionPages; }

  public void setLocaleItem(LocaleItem item, boolean update) {
    localeItem = item;
    setViewLocale();
  }

  public LocaleItem getLocaleItem() { return localeItem; }

  /** Shows the texts of the view again; subclasses set them for the locale first. */
  protected void setViewLocale() { view.update(); }

  public LauncherApplet initEmersion() { return model._getApplet(); }
}
