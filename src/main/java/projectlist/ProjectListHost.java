package projectlist;

import models.Project;

/** Hears which product card of a product list was clicked. */
public interface ProjectListHost {
    void onProjectClick(Project project);
}
